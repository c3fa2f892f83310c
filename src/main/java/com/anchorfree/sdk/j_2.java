package com.anchorfree.sdk;

import logging.Logger;

/**
 * Remembers the key of the credentials being loaded (d).
 */
public class j_2 implements j3.a_2 {
    public static final Logger e = new Logger("CredentialsCache");
    public String d;
}
