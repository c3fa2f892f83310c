package com.anchorfree.sdk;

import app.sdk.support.CnlManager;
import app.sdk.support.ConnectionEventTask;
import app.sdk.support.SwitchingCallable;
import bolts.Task;
import logging.Logger;

/**
 * Checks the saved clients against their network lists and posts the state each is to switch to
 * on the bus; check() runs it, as after every session event. The config store loads the saved
 * clients, on the executor.
 */
public class CnlSessionManager {
    public final Logger logger = new Logger("CnlSessionManager");
    public final SdkEventBus bus;
    public final CnlManager cnlManager;
    public final java.util.concurrent.Executor executor;
    public final SdkConfigStore config;

    public CnlSessionManager(SdkEventBus bus, CnlManager cnlManager, SdkConfigStore config) {
        this.bus = bus;
        this.cnlManager = cnlManager;
        this.config = config;
        this.executor = config.executor;
    }

    public void check() {
        // The manual-connect time is read after the clients, so that a user's stop that clears it
        // while they load is seen.
        Task<Object> clients = config.load();
        // Runs even when loading the clients failed, since continueWithTask does not skip faulted
        // tasks.
        Task<Long> manualConnect = clients.continueWithTask(loaded -> Task.call(new SwitchingCallable(config, 0), config.executor));
        // Chained back to the clients task, so the last step gets the clients as its input, with
        // the time passed alongside, and runs only after both are done.
        manualConnect.continueWithTask(read -> clients)
                .continueWith(new ConnectionEventTask(this, manualConnect, 0), config.executor);
    }
}
