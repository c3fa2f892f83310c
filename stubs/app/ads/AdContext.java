// Stand-in for Google Mobile Ads, which no registry serves: the context and SDK info that signals are made in.
package app.ads;

import android.content.Context;

public class AdContext {
    public final Context context;
    public final Object sdkInfo;

    public AdContext(Context context, Object sdkInfo) {
        this.context = context;
        this.sdkInfo = sdkInfo;
    }
}
