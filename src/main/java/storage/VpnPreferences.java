package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The VPN screens' preferences ("vpn_prefs"), such as the selected country.
 */
public class VpnPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public VpnPreferences(Context context) {
        preferences = context.getSharedPreferences("vpn_prefs", Context.MODE_PRIVATE);
        // One editor is made here and shared; its changes take effect only after commit or apply.
        editor = preferences.edit();
    }
}
