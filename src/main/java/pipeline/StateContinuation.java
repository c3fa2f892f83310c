package pipeline;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.transport.VpnState;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * The start's first step: CONNECTING_PERMISSIONS, and the system's VPN consent when the app has
 * none yet. Its result is the consent's task, or null when no consent is asked.
 */
public final class StateContinuation implements Continuation {
    private final VpnController service;
    private final CancellationToken token;

    public StateContinuation(VpnController service, CancellationToken token, int unused) {
        this.service = service;
        this.token = token;
    }

    @Override
    public Object then(Task task) {
        service.setState(VpnState.CONNECTING_PERMISSIONS, true);
        Context context = service.context.get();
        // prepare gives null once the user has consented, and then no screen is shown.
        Intent consent = VpnService.prepare(context);
        if (consent == null) return null;
        TaskCompletionSource<Boolean> answer = new TaskCompletionSource<>();
        // The source is handed over through a static field, so only one consent can be waited on
        // at a time.
        StartVPNServiceShadowActivity.x = answer;
        // A stop cancels the wait even if the consent screen is never answered.
        token.register(answer::trySetCancelled);
        // NEW_TASK is needed because this context need not be an activity.
        context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return answer.getTask();
    }
}
