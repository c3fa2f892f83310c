/*
 * Turns a bound VPN service into the endpoint of its running session, using the session extras'
 * "server" entry.
 */
package app.sdk.support;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import bolts.Continuation;
import bolts.Task;
import net.Endpoint;

/**
 * With the VPN service bound, the endpoint of its running session.
 */
public final class SessionCreator implements Continuation {
    private final ProxyContext context;

    public SessionCreator(ProxyContext context) {
        this.context = context;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Rethrowing keeps the binding's own error as the chain's fault.
        if (task.isFaulted()) throw task.getError();
        return ((VpnServiceHost) task.getResult()).session().onSuccess(session -> {
            Bundle extras = session.getResult();
            // A missing bundle or a missing "server" entry gives an endpoint with an empty server
            // name rather than failing.
            return new Endpoint(extras == null ? "" : extras.getString("server", ""));
        });
    }
}
