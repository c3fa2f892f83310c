package app.sdk.support;

import bolts.Continuation;
import bolts.Task;

/**
 * After the carriers are loaded, tells whether the network list of the first carrier would stop
 * the VPN here: the state that the CNL manager gives for it (null without carriers). The earlier
 * step's failure is passed on.
 */
public final class CarrierTaskContinuation implements Continuation {
    private final com.anchorfree.sdk.CnlSessionManager helper;
    private final Task previous;

    /**
     * The int argument is not used.
     */
    public CarrierTaskContinuation(com.anchorfree.sdk.CnlSessionManager helper, Task previous, int unused) {
        this.helper = helper;
        this.previous = previous;
    }

    @Override
    public Object then(Task task) throws Exception {
        // The earlier task's failure is checked first, so it wins over this task's own failure.
        if (previous.isFaulted()) throw previous.getError();
        if (task.isFaulted()) throw task.getError();
        java.util.List<com.anchorfree.partner.api.ClientInfo> clients = (java.util.List) task.getResult();
        // Only the first carrier counts; any others in the list are ignored.
        return clients == null || clients.isEmpty() ? null : helper.cnlManager.a(clients.get(0).getCarrierId());
    }
}
