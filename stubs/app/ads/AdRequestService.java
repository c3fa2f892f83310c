// Stand-in for Google Mobile Ads, which no registry serves: the service that runs ad requests.
package app.ads;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Only keeps the seven values given to its constructor in final fields; it runs nothing.
 */
public class AdRequestService {
    public final ThreadPolicy policy;
    public final Context context;
    public final Executor executor;
    public final EventBus bus;
    public final TimeSource timeSource;
    public final Config config;
    public final Clock clock;

    public AdRequestService(ThreadPolicy policy, Context context, Executor executor, EventBus bus, TimeSource timeSource, Config config, Clock clock) {
        this.policy = policy;
        this.context = context;
        this.executor = executor;
        this.bus = bus;
        this.timeSource = timeSource;
        this.config = config;
        this.clock = clock;
    }
}
