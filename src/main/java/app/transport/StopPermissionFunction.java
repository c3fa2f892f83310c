/*
 * Continuation that opens StartVPNServiceShadowActivity with the extra:stop flag set, logs that it
 * did so, and returns the stored boolean as its result. The incoming task is never read.
 */
package app.transport;

import android.content.Context;
import android.content.Intent;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import bolts.Continuation;
import bolts.Task;

public final class StopPermissionFunction implements Continuation {
    public final VpnController vpnService;
    public final boolean result;

    public StopPermissionFunction(VpnController vpnTransportService, boolean result) {
        this.vpnService = vpnTransportService;
        this.result = result;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        boolean retainResult = this.result;
        Context context = vpnTransportService.context.get();
        // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a context that is not an
        // activity.
        context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra:stop", true));
        vpnTransportService.logger.debug(null, "Stop permission dialog");
        // The result is always the constructor's flag, whatever happens in the started activity.
        return retainResult;
    }
}
