/*
 * A broadcast receiver whose action string is the package name plus .vpn.action, so each app has
 * its own; when a broadcast arrives it only logs the intent's action at debug level.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

/**
 * Hears the SDK's action broadcast of this app (action(context)) and logs it.
 */
public class ActionReceiver extends BroadcastReceiver {
    public static final Logger LOGGER = new Logger("ActionReceiver");
    public final Context context;

    public ActionReceiver(Context context) {
        this.context = context;
    }

    public static String action(Context context) {
        return context.getPackageName() + ".vpn.action";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LOGGER.debug(null, "Action %s", intent.getAction());
    }
}
