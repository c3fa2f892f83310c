// Stand-in for Google Mobile Ads, which no registry serves: a custom tab to open, with its helper, context and URL.
package util;

import android.content.Context;
import android.net.Uri;

import app.ads.CustomTabsHelper;
import app.ads.CustomTabsListener;

public class CustomTabLauncher implements CustomTabsListener {
    public final CustomTabsHelper helper;
    public final Context context;
    public final Uri uri;

    public CustomTabLauncher(CustomTabsHelper helper, Context context, Uri uri) {
        this.helper = helper;
        this.context = context;
        this.uri = uri;
    }
}
