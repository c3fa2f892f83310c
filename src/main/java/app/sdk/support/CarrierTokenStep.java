package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;

import bolts.Continuation;
import bolts.Task;

/**
 * A carrier's push payload changed its configs: records when, and tells the config observers,
 * which load them again. Gives the time recorded before.
 */
public final class CarrierTokenStep implements Continuation<Long, Task<Long>> {
    private final ClientInfo clientInfo;
    private final com.anchorfree.sdk.SdkConfigStore store;

    public CarrierTokenStep(ClientInfo clientInfo, com.anchorfree.sdk.SdkConfigStore store) {
        this.clientInfo = clientInfo;
        this.store = store;
    }

    @Override
    public Task<Long> then(Task<Long> task) {
        ((com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) store.prefs.c()).b("sdk:config:carrier-payload-ts", System.currentTimeMillis()).a();
        store.notifyChanged();
        // The incoming task goes on unchanged, so the next step still sees the earlier time.
        return task;
    }
}
