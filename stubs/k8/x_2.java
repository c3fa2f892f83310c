// Stand-in for ExoPlayer, which no registry serves: util.Util (a the SDK level).
package k8;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class x_2 {
    public static final int a = Build.VERSION.SDK_INT;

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
