/*
 * Opens the private shared-preferences file named "ReconnectManager" once, at construction, and
 * keeps it with the context for callers to read and write.
 */
package vpn.network;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

/**
 *  Gives access to the shared preferences of the reconnect manager.
 */
public class ReconnectPrefs {
    public final Context context;
    public final SharedPreferences prefs;
    public static final Logger LOG = new Logger("AppInstallReconnectStrategy");

    public ReconnectPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("ReconnectManager", Context.MODE_PRIVATE);
    }
}
