// Stand-in for OneSignal, which no registry serves: the settings of how a notification opens (a whether it opens
// the app's activity, b whether launch URLs are suppressed), read from the app's manifest meta-data.
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class u0_2 {
    public static boolean a(Context context) {
        return !"DISABLE".equals(metaData(context).getString("com.onesignal.NotificationOpened.DEFAULT"));
    }

    public static boolean b(Context context) {
        return metaData(context).getBoolean("com.onesignal.suppressLaunchURLs", false);
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? Bundle.EMPTY : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
