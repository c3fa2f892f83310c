/*
 * Two shared continuation instances, chosen by a type code. Type 0 hands the whole task to the
 * credentials source's static g. Any other type reads the state from a ServiceStateSource result.
 */
package app.sdk.support;

import com.anchorfree.sdk.HydraCredentialsSource;

import bolts.Continuation;
import bolts.Task;

import java.util.Objects;

public final class CredentialsStateFunction implements Continuation {
    public static final CredentialsStateFunction HYDRA_CREDENTIALS = new CredentialsStateFunction(0);
    public static final CredentialsStateFunction VPN_STATE = new CredentialsStateFunction(1);
    public final int type;

    public CredentialsStateFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object then(Task task) {
        String str = "task must have not null result";
        switch (this.type) {
            case 0:
                return HydraCredentialsSource.g(task);
            default:
                com.anchorfree.vpnsdk.vpnservice.ServiceStateSource stateHolder = (com.anchorfree.vpnsdk.vpnservice.ServiceStateSource) task.getResult();
                // A null result throws NullPointerException with the message in str. That message
                // is built on every call but only used in this branch.
                Objects.requireNonNull(stateHolder, str);
                return stateHolder.getState();
        }
    }
}
