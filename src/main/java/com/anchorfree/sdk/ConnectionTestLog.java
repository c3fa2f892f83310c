package com.anchorfree.sdk;

import logging.Logger;

/**
 * The connection test's logger (e).
 */
public final class ConnectionTestLog {
    public static final Logger LOG = new Logger("ConnectionTest");

    private ConnectionTestLog() {
    }
}
