package com.anchorfree.sdk;

import logging.Logger;

/**
 * The logger (c) of the SDK's stored event bundles.
 */
public class BundleStoreLog {
    public static final Logger c = new Logger("BundleStore");
}
