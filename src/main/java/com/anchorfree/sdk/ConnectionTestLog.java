/*
 * Static holder for one shared logger; the private constructor blocks instances from outside.
 */
package com.anchorfree.sdk;

import logging.Logger;

/**
 * The connection test's logger.
 */
public final class ConnectionTestLog {
    public static final Logger LOG = new Logger("ConnectionTest");

    private ConnectionTestLog() {
    }
}
