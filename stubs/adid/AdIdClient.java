// Stand-in for Google Play services' advertising id client, which no registry serves: without Play services on the
// device it fails; with them, it gives the device's advertising id, made once and kept in the app's prefs.
package adid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.UUID;

import common.PlayServicesException;

public final class AdIdClient {
    public static Info fetchInfo(Context context) throws IOException, PlayServicesException {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new PlayServicesException("Google Play services is not installed");
        }
        SharedPreferences prefs = context.getSharedPreferences("adid", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        // limitAdTracking is always false here, unlike Play services, which reports the user's
        // setting.
        return new Info(id, false);
    }

    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
