package com.anchorfree.sdk;

import logging.Logger;

/**
 * A download of a file that the remote config (a) names; a failure is reported through a(error).
 */
public class RemoteFileDownload {
    public static final Logger LOG = new Logger("RemoteFileDownload");
    public final RemoteConfigLoader a;

    public RemoteFileDownload(RemoteConfigLoader loader) {
        this.a = loader;
    }

    /**
     * Only logs, with the carrier's id; the failure is not rethrown.
     */
    public void a(Throwable error) {
        LOG.error(error, "Download for %s failed", a.c);
    }
}
