/*
 * Continuation that asks the credentials content provider to preload credentials for a virtual
 * location. It then returns its incoming task, so the earlier result or error passes on unchanged.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import credentials.CredentialsSource;
import bolts.Continuation;
import bolts.Task;

public final class PreloadCredentialsFunction implements Continuation {
    public final VpnController vpnService;
    public final String location;
    public final Bundle extras;

    public PreloadCredentialsFunction(VpnController vpnTransportService, String location, Bundle bundle) {
        this.vpnService = vpnTransportService;
        this.location = location;
        this.extras = bundle;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        String location = this.location;
        Bundle bundle = this.extras;
        CredentialsSource transportFallback = vpnTransportService.credentialsSource;
        // Copying the bundle keeps the added virtualLocation key out of the caller's extras, which
        // later steps in the pipeline still use.
        Bundle arguments = new Bundle(bundle);
        arguments.putString("virtualLocation", location);
        // ContentResolver.call runs the provider's preload_credentials method synchronously on
        // this thread, and the Bundle it returns is ignored.
        transportFallback.context.getContentResolver().call(CredentialsContentProvider.uri(transportFallback.context), "preload_credentials", (String) null, arguments);
        return task;
    }
}
