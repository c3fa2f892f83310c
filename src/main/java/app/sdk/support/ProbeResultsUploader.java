/*
 * Uploads connection-probe results. It begins a ProbeSession, runs ProbeSessionStep on that
 * session, and then runs ProbeUploadStep with the steps, parameter, call handler and VPN state.
 * Both steps use continueWith, so the upload step runs even when the session step fails.
 * uploadResults returns without waiting for any of it to finish.
 */
package app.sdk.support;

import tasks.TaskExecutors;

import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger;
import remote.ProbeParameter;
import bolts.Task;
import app.transport.VpnState;

public class ProbeResultsUploader {
    /**
     * Reuses the ConnectionTestLog logger instance instead of creating a new one.
     */
    public static final Logger LOG;

    static {
        Logger log = com.anchorfree.sdk.ConnectionTestLog.LOG;
        LOG = log;
    }

    public final ProbeSession helper;

    public ProbeResultsUploader(ProbeSession helper) {
        this.helper = helper;
    }

    public void uploadResults(VpnState netState, ProbeParameter probeParameter,
                              ProbeCallHandler callHandler, List<ProbeResult> steps) {
        LOG.debug(null, "ProbeTestResultsUpload in state %s", netState);
        ProbeSession session = this.helper;
        Task task = session.begin();
        ProbeSessionStep sessionStep = new ProbeSessionStep(session, 0);
        Executor executor = TaskExecutors.IMMEDIATE;
        task.continueWith(sessionStep, executor, null).continueWith(new ProbeUploadStep(steps, probeParameter, callHandler, netState), executor, null);
    }
}
