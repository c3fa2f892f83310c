// Stand-in for ExoPlayer, which no registry serves: util.Util.
package k8;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class x_2 {
    /** getUserAgent. */
    public static String u(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.12.0";
    }
}
