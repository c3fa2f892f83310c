/*
 * Four continuations, chosen by type. Type 0 loads the carrier config and chains
 * CarrierTaskContinuation with the current task. Type 1 copies a SessionConfig result into a
 * session info builder. Type 2 reports the task's outcome to a remote callback. Other types
 * register an ActionReceiver for its action.
 */
package app.sdk.support;

import android.content.IntentFilter;

import app.transport.StateParcel;
import com.anchorfree.sdk.SessionConfig;

import errors.VpnError;
import receivers.ActionReceiver;
import bolts.Continuation;
import bolts.Task;

import java.util.Objects;

public final class MultiStepContinuation implements Continuation {
    public final int type;
    public final Object target;

    public MultiStepContinuation(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.type) {
            case 0:
                com.anchorfree.sdk.CnlSessionManager carrierHelper = (com.anchorfree.sdk.CnlSessionManager) this.target;
                // The incoming task is passed whole, not just its result. The returned task
                // completes on the helper's executor.
                return carrierHelper.config.load().continueWith(new CarrierTaskContinuation(carrierHelper, task, 0), carrierHelper.executor, null);
            case 1:
                com.anchorfree.sdk.VpnSessionInfo.Builder builder = (com.anchorfree.sdk.VpnSessionInfo.Builder) this.target;
                SessionConfig sessionConfig = (SessionConfig) task.getResult();
                // A null config leaves builder.d untouched, the same way CarrierCheckContinuation
                // type 3 treats a null attempt.
                if (sessionConfig != null) {
                    builder.d = sessionConfig;
                }
                return builder;
            case 2:
                com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback callback = (com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback) this.target;
                // A fault is wrapped as a VpnError inside a StateParcel for a4. Any task that is
                // not faulted reaches K, including a cancelled one.
                if (task.isFaulted()) {
                    callback.a4(new StateParcel(VpnError.cast(task.getError())));
                } else {
                    callback.K();
                }
                return null;
            default:
                ActionReceiver receiver = (ActionReceiver) this.target;
                Objects.requireNonNull(receiver);
                IntentFilter filter = new IntentFilter();
                // The filter holds only the one action derived from the receiver's context, so
                // broadcasts with other actions are not delivered to it.
                filter.addAction(ActionReceiver.action(receiver.context));
                receiver.context.registerReceiver(receiver, filter);
                return null;
        }
    }
}
