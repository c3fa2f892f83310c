package app.utils;

import android.content.Context;

/**
 * The package that the app's merged resources are published under.
 */
public final class ResourceUtils {
    public static String getResourcePackageName(Context context) {
        // Only this id's package is read; the string's text is not used.
        return context.getResources().getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
    }
}
