/*
 * Once the connection task finishes, forwards one event to the remote service. The event carries
 * the action, extras and category with this client's id, plus a ResultCallback that relays the
 * reply to the caller's listener. If the task result is null, nothing is sent and the listener is
 * never called.
 */
package app.remote;

import android.os.Bundle;

import bolts.Task;
import bolts.Continuation;
import ipc.IUcrService;
import app.remote.UcrClient.ResponseListener;

public final class ConnectTask implements Continuation {
    public final UcrClient service;

    public final String action;

    public final Bundle extras;

    public final String category;

    public final ResponseListener callback;

    public ConnectTask(UcrClient service, String action, Bundle extras, String category, ResponseListener callback) {
        this.service = service;
        this.action = action;
        this.extras = extras;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) throws Exception {
        IUcrService remoteService = (IUcrService) task.getResult();
        if (remoteService != null) {
            // The time argument is always sent as 0.
            remoteService.sendEvent(this.action, this.extras, this.service.clientId, this.category, 0, new ResultCallback(this.service, this.callback));
        }
        return null;
    }
}
