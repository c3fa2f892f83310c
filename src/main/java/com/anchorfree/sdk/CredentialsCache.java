package com.anchorfree.sdk;

import logging.Logger;

/**
 * Remembers the key of the credentials being loaded (d).
 */
public class CredentialsCache implements j3.a_2 {
    public static final Logger e = new Logger("CredentialsCache");
    public String d;
}
