/*
 * Continuation that loads credentials for a location and profile. It passes the controller's
 * session, the current attempt from its state holder, the given credentials, the bundle and the
 * cancellation token. ConnectContinuation then runs on the background executor after the load
 * task, so a failed load gets one more prepare step and any other outcome passes through. The
 * incoming task is never read.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import config.Credentials;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

public final class ConnectWithCredentialsFunction implements Continuation {

    public final VpnController vpnService;
    public final String location;
    public final String profileId;
    public final Credentials credentials;
    public final Bundle extras;
    public final CancellationToken callback;

    public ConnectWithCredentialsFunction(VpnController vpnTransportService, String location, String profileId, Credentials credentials, Bundle bundle, CancellationToken callback) {
        this.vpnService = vpnTransportService;
        this.location = location;
        this.profileId = profileId;
        this.credentials = credentials;
        this.extras = bundle;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        String location = this.location;
        String profileId = this.profileId;
        Credentials credentials = this.credentials;
        Bundle bundle = this.extras;
        CancellationToken token = this.callback;
        // The attempt counter is read when this continuation runs, not when it was constructed.
        return vpnTransportService.credentialsSource.loadCredentials(vpnTransportService.session, location, profileId, vpnTransportService.stateHolder.attempt, credentials, bundle, false, token).continueWithTask(new ConnectContinuation(vpnTransportService, bundle, token), Task.BACKGROUND_EXECUTOR, null);
    }
}
