/*
 * Builds the VPN config bundle for the service in two steps. prepare fails fast when the start is
 * cancelled or the device is offline. loadCredentials runs on the background executor and fills in
 * the server and username, from the caller's credentials or from the content provider. The
 * finished bundle is also stored on the session.
 */
package credentials;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.ServiceSession;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import bolts.CancellationToken;
import bolts.Task;
import config.Credentials;
import config.VpnConfig;
import errors.NetworkError;
import errors.VpnError;

/**
 * The VPN service's side of the credentials: it asks the app's credentials provider in its context.
 * prepare checks that a start can go on (a network is there); loadCredentials makes the VPN config
 * for a location from the provider's credentials, or from the caller's own.
 */
public class CredentialsSource {
    /**
     * Every config made here gets this 30-second connect timeout.
     */
    public static final int CONNECT_TIMEOUT_MS = 30000;
    public final Context context;

    public CredentialsSource(Context context) {
        this.context = context;
    }

    public Task<Void> prepare(Bundle extras, CancellationToken token) {
        // Cancellation is checked before the network, so a cancelled start reports cancellation
        // rather than a network error.
        if (token.isCancellationRequested()) return Task.cancelled();
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) return Task.forError(new NetworkError(new IOException("No network")));
        return Task.forResult(null);
    }

    public Task<VpnConfig> loadCredentials(ServiceSession session, String location, String reason, int attempt, Credentials credentials,
                                           Bundle extras, boolean preloaded, CancellationToken token) {
        return Task.call(() -> {
            // The extras are copied, so the caller's bundle is not changed.
            Bundle config = new Bundle(extras);
            if (credentials != null) {
                // Only the first server of the caller's list is used; an empty list throws here
                // and faults the task.
                config.putString("server", credentials.servers.get(0));
                config.putString("username", credentials.username);
            } else {
                // A second copy carries the location and reason to the provider, so they don't end
                // up in the returned config.
                Bundle arguments = new Bundle(extras);
                arguments.putString("virtualLocation", location);
                arguments.putString("reason", reason);
                Bundle result = context.getContentResolver().call(CredentialsContentProvider.uri(context), "get_credentials", null, arguments);
                // A provider error comes back as a serialized VpnError and is rethrown, which
                // faults the task with that error.
                if (result.containsKey("error")) throw (VpnError) result.getSerializable("error");
                String json = result.getString("vpn_config");
                JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                // The JSON's first key names the transport: for
                // {"t1":{"servers":["s1","s2"],"user":"u"}} the config gets transport t1, server
                // s1 and username u.
                String transport = root.keySet().iterator().next();
                JsonObject tunnel = root.getAsJsonObject(transport);
                config.putString("vpn_config", json);
                config.putString("transport", transport);
                config.putString("server", tunnel.getAsJsonArray("servers").get(0).getAsString());
                config.putString("username", tunnel.get("user").getAsString());
            }
            session.session = config;
            return new VpnConfig(config, CONNECT_TIMEOUT_MS);
        }, Task.BACKGROUND_EXECUTOR, token);
    }
}
