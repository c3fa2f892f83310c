// Stand-in for Google Mobile Ads, which no registry serves: the browser package to open a custom tab in, the first
// that handles web links and offers the custom-tabs service, or null.
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class CustomTabsUtils {
    public static String findBrowserPackage(Context context) {
        PackageManager manager = context.getPackageManager();
        for (ResolveInfo browser : manager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)) {
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(browser.activityInfo.packageName);
            if (manager.resolveService(service, 0) != null) return browser.activityInfo.packageName;
        }
        return null;
    }
}
