/*
 * Another kind-switched Bolts continuation whose four untyped fields mean different things for
 * each kind. Kind 0 passes the fields and the finished task to a static method of
 * HydraCredentialsSource. Other kinds run after a VPN start attempt. They reset the reporting
 * cancellation source and choose the bundle that will carry the start details. Then they chain the
 * connection-start reporting steps, and each later step runs only if the one before it succeeded.
 */
package app.sdk.support;

import bolts.Task;
import bolts.Continuation;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Capture;
import tasks.TaskExecutors;

import android.os.Bundle;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

public final class BundledContinuation implements Continuation {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object label;
    public final Object request;

    public BundledContinuation(Object credentials, Object config, Object client, Object result, int i) {
        this.kind = i;
        this.owner = credentials;
        this.payload = config;
        this.label = client;
        this.request = result;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return HydraCredentialsSource.c((HydraCredentialsSource) owner, (remote.ConfigResponse) payload, (SessionConfig) label, (config.Credentials) request, task);
            default: {
                com.anchorfree.vpnsdk.vpnservice.VpnController service = (com.anchorfree.vpnsdk.vpnservice.VpnController) owner;
                Bundle extras = (Bundle) payload;
                String tag = (String) label;
                Capture config = (Capture) request;
                h4.ReportingParts manager = service.reporting;
                config.VpnConfig arguments = (config.VpnConfig) config.get();
                // Cancel the previous operation and start with a fresh cancellation source
                manager.a.cancel();
                manager.a = new CancellationTokenSource();
                Exception rawError = task.getError();
                Bundle errorBundle;
                // If the start produced a VpnConfig, its extras bundle is reused. Otherwise a new
                // bundle is filled by handleTrackingException, and the error it returns replaces
                // the raw task error.
                if (arguments != null) {
                    errorBundle = arguments.extras;
                } else {
                    errorBundle = new Bundle();
                    rawError = errors.VpnError.handleTrackingException(task.getError(), errorBundle);
                }
                // The original start extras are nested under "startExtras" in either case.
                errorBundle.putBundle("startExtras", extras);
                // The token comes from the new source, so the next reset cancels this reporting
                // chain.
                CancellationToken holder = manager.a.getToken();
                o4.ConnectionStartReporter step = manager.d;
                Objects.requireNonNull(step, (String) null);
                r4.ConnectionTarget source = manager.session.d;
                // MissingTimeFallback is attached with continueWithTask, so it also runs after a
                // failure. The tracker and keeper use onSuccessTask on step.f, so a fault in
                // either skips the rest.
                return step.a(step.b.a, null).continueWithTask(new o4.MissingTimeFallback(step), TaskExecutors.IMMEDIATE, null).onSuccessTask(new o4.ConnectionStartTracker(step, tag, source, errorBundle, rawError), step.f, null).onSuccessTask(new o4.StartedConnectionKeeper(step, rawError, source, errorBundle, holder), step.f, null);
            }
        }
    }
}
