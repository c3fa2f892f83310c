package app.sdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The VPN config made for each country last, kept until it is used or cancelled.
 */
public class ConfigPrefsStorage {
    private final SharedPreferences prefs;

    public ConfigPrefsStorage(Context context) {
        prefs = context.getSharedPreferences("vpn_credentials", Context.MODE_PRIVATE);
    }

    public String get(String country) {
        // null when no config is kept for the country.
        return prefs.getString(country, null);
    }

    public void put(String country, String config) {
        // apply writes in the background, but a read right after still sees the new value.
        prefs.edit().putString(country, config).apply();
    }

    public void clear() {
        // Drops every country's config at once.
        prefs.edit().clear().apply();
    }
}
