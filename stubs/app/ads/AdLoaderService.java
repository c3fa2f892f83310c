// Stand-in for Google Mobile Ads, which no registry serves: the service that loads ads.
package app.ads;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Only keeps the seven values given to its constructor in final fields; it has no behavior.
 */
public class AdLoaderService {
    public final Context context;
    public final Config config;
    public final TimeSource timeSource;
    public final Executor executor;
    public final SettingsLoader loader;
    public final EventBus bus;
    public final Clock clock;

    public AdLoaderService(Context context, Config config, TimeSource timeSource, Executor executor, SettingsLoader loader, EventBus bus, Clock clock) {
        this.context = context;
        this.config = config;
        this.timeSource = timeSource;
        this.executor = executor;
        this.loader = loader;
        this.bus = bus;
        this.clock = clock;
    }
}
