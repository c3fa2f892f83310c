/*
 * Stateless continuation, shared as INSTANCE, that turns a completed ProxySession task into a
 * SessionProxyClient built around that session; a null session, such as from a failed task, throws
 * NullPointerException.
 */
package app.sdk.support;

import java.util.Objects;

import proxy.SessionProxyClient;
import bolts.Continuation;
import bolts.Task;

public final class TunnelModelBuilder implements Continuation {

    public static final TunnelModelBuilder INSTANCE = new TunnelModelBuilder();

    @Override
    public final Object then(Task task) {
        SessionProxyClient.Builder builder = new SessionProxyClient.Builder();
        ProxySession session = (ProxySession) task.getResult();
        Objects.requireNonNull(session);
        builder.session = session;
        return new SessionProxyClient(builder);
    }
}
