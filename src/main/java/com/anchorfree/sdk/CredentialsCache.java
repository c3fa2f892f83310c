package com.anchorfree.sdk;

import logging.Logger;

/**
 * Remembers the key of the credentials being loaded (d).
 */
public class CredentialsCache implements j3.CredentialsKeyHolder {
    public static final Logger LOG = new Logger("CredentialsCache");
    /**
     * Starts null, before any key has been set.
     */
    public String d;
}
