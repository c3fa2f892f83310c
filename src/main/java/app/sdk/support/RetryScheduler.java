package app.sdk.support;

import tasks.Job;
import tasks.JobStep;
import vpn.TransportCallback;

public final class RetryScheduler implements JobStep {
    public final com.anchorfree.sdk.f_2 source;
    public final TransportCallback dispatcher;

    public RetryScheduler(com.anchorfree.sdk.f_2 source, TransportCallback dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object then(Job task) {
        com.anchorfree.sdk.f_2 sdk = this.source;
        TransportCallback callback = this.dispatcher;
        task.continueWith(new TransportCallbackStep(callback), sdk.e, null);
        return null;
    }
}
