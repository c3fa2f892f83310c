// Stand-in for Google Mobile Ads, which no registry serves: the service of an app context.
package app.ads;

import android.content.Context;

public class ContextService {
    public final Context context;
    public final SettingsStore store;
    public final Config config;

    public ContextService(Context context, SettingsStore store, Config config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
