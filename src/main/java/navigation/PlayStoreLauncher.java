package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class PlayStoreLauncher {

    /**
     * Opens the listing only when online, and shows a toast instead when no activity can handle
     * the market link.
     */
    public static void openPlayStoreListing(Activity activity, String appPackageName) {
        if (!StartupNavigation.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (Exception e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
