package com.anchorfree.sdk;

import app.sdk.support.CnlManager;
import app.sdk.support.ConnectionEventTask;
import app.sdk.support.SwitchingCallable;
import bolts.Task;
import logging.Logger;

/**
 * Checks the saved clients against their network lists (z) and posts the state each is to switch
 * to on the bus (x); b() runs the check, as after every session event. y loads the saved clients,
 * on A.
 */
public class CnlSessionManager {
    public final Logger B = new Logger("CnlSessionManager");
    public final SdkEventBus x;
    public final CnlManager z;
    public final SdkConfigStore y;
    public final java.util.concurrent.Executor A;
    private final SdkConfigStore config;

    public CnlSessionManager(SdkEventBus bus, CnlManager cnlManager, SdkConfigStore config) {
        this.x = bus;
        this.z = cnlManager;
        this.config = config;
        this.y = config;
        this.A = config.b;
    }

    public void b() {
        // The manual-connect time is read after the clients, so that a user's stop that clears it
        // while they load is seen.
        Task<Object> clients = y.load();
        Task<Long> manualConnect = clients.continueWithTask(loaded -> Task.call(new SwitchingCallable(config, 0), config.b));
        manualConnect.continueWithTask(read -> clients)
                .continueWith(new ConnectionEventTask(this, manualConnect, 0), config.b);
    }
}
