/*
 * Runs once a bind to the remote service completes: if the bind produced a service, it registers
 * this client's key with its config serialized by the client's Gson. A null result is skipped
 * silently.
 */
package app.remote;

import bolts.Task;
import bolts.Continuation;
import ipc.IUcrService;

public final class BindingCallbackTask implements Continuation {
    public final UcrClient service;

    public final String key;

    public final ServiceConfig params;

    public BindingCallbackTask(UcrClient service, String key, ServiceConfig params) {
        this.service = service;
        this.key = key;
        this.params = params;
    }

    @Override
    public final Object then(Task task) throws Exception {
        IUcrService remoteService = (IUcrService) task.getResult();
        if (remoteService != null) {
            remoteService.registerConfig(this.key, this.service.gson.toJson(this.params));
        }
        return null;
    }
}
