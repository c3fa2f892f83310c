package core;

import android.content.Context;

/**
 * Builds the VPN service's notifications in its context.
 */
public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        // The context is kept for as long as the helper lives.
        this.context = context;
    }
}
