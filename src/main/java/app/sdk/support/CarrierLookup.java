/*
 * Continuation that ignores its incoming task and starts a remote-store lookup for one carrier id.
 * It loads the store, runs RemoteStoreStep on success and forwards the outcome into a fresh
 * TaskCallbacks.b_2. It then returns that object's b() result at once, without waiting for the
 * lookup to finish.
 */
package app.sdk.support;

import remote.RemoteStore;
import bolts.Task;
import bolts.Continuation;

public final class CarrierLookup implements Continuation {
    public final com.anchorfree.sdk.SdkVpnControl sdk;
    public final String carrierId;

    public CarrierLookup(com.anchorfree.sdk.SdkVpnControl sdk, String carrierId) {
        this.sdk = sdk;
        this.carrierId = carrierId;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.sdk.SdkVpnControl sdk = this.sdk;
        String id = this.carrierId;
        com.anchorfree.sdk.ServiceAccess callback = sdk.service;
        com.anchorfree.sdk.TaskCallbacks.b_2 builder = new com.anchorfree.sdk.TaskCallbacks.b_2();
        RemoteStore store = callback.store;
        // onSuccessTask skips RemoteStoreStep when load fails. The failure still reaches
        // ResultForwardStep, because continueWith runs either way.
        store.load().onSuccessTask(new RemoteStoreStep(store, id, 1), store.workExecutor, null)
                .continueWith(new ResultForwardStep(builder, 2), store.resultExecutor, null);
        return builder.b();
    }
}
