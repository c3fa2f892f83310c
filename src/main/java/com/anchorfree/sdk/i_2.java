package com.anchorfree.sdk;

import logging.Logger;

/**
 * The connection test's logger (e).
 */
public final class i_2 {
    public static final Logger e = new Logger("ConnectionTest");

    private i_2() {
    }
}
