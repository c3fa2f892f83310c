/*
 * Callable with two jobs chosen by kind. Kind 0 takes a RemoteConfigRepository and, for its
 * carrier, adds the remote-config key and its time key to the editor's c collection, then calls
 * a(). Any other kind queries a content provider with ContentResolver.call using method
 * get_vpn_config and returns the VpnServiceConfig stored in the resulting Bundle under vpn_config.
 */
package app.sdk.support;

import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import java.util.Objects;
import java.util.concurrent.Callable;

import v4.VpnConfigReader;
import v4.VpnServiceConfig;

public final class RemoteConfigFetchTask implements Callable {

    public final int kind;
    public final Object target;

    public RemoteConfigFetchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) this.target;
                com.anchorfree.sdk.CarrierPrefs storage = remoteConfigRepository.c;
                String carrierId = remoteConfigRepository.b;
                com.anchorfree.sdk.PrefsStore.Editor prefs = storage.a.c();
                // Both keys come from storage.a with the same carrierId, so the two entries
                // handled here belong to one carrier.
                String remoteKey = storage.a(carrierId, "pref:config:remote");
                com.anchorfree.sdk.PrefsStoreImpl.EditorImpl editor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) prefs;
                editor.c.add(remoteKey);
                String timeKey = storage.a(carrierId, "pref:config:remote:time:");
                editor.c.add(timeKey);
                editor.a();
                return null;
            default:
                VpnConfigReader reader = (VpnConfigReader) this.target;
                Uri uri = VpnConfigProvider.a(reader.context);
                // ContentResolver.call can return null, for example when the provider does not
                // handle the method; requireNonNull then throws NullPointerException out of
                // call().
                Bundle call = reader.context.getContentResolver().call(uri, "get_vpn_config", (String) null, (Bundle) null);
                Objects.requireNonNull(call);
                // The class loader must be set before getParcelable, or unparcelling a
                // VpnServiceConfig from the Bundle can fail to find the class.
                call.setClassLoader(VpnConfigReader.class.getClassLoader());
                // Returns null when the Bundle has no vpn_config entry.
                return (VpnServiceConfig) call.getParcelable("vpn_config");
        }
    }
}
