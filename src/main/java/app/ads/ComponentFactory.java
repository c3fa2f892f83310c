/*
 * Supplier that builds one of two ad services on each get call, chosen by kind: 0 gives an
 * AdRequestService and any other value an AdLoaderService. Each call pulls fresh values from the
 * stored providers and makes a new Clock, so nothing is cached between calls. In each branch two
 * providers are not called through get() but cast to ConfigModule and TimeSourceModule and asked
 * to provide(), so those providers must be of those module types.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Supplier {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider executorProvider;
    public final Provider settingsProvider;
    public final Provider timeSourceProvider;
    /**
     * Selects the branch in get(); only 0 has its own case.
     */
    public final int kind;
    public final Provider dispatcherProvider;

    // extraProvider is accepted but not stored
    public ComponentFactory(Provider contextProvider, Provider configProvider, Provider executorProvider, Provider settingsProvider, Provider timeSourceProvider, Provider dispatcherProvider, Provider extraProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = executorProvider;
        this.executorProvider = settingsProvider;
        this.settingsProvider = timeSourceProvider;
        this.timeSourceProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Each provider's result is cast to the type the service constructor takes; a
                // provider of the wrong type fails here with ClassCastException.
                ThreadPolicy policy = (ThreadPolicy) contextProvider.get();
                Context context = (Context) configProvider.get();
                Executor ex = (Executor) dispatcherProvider.get();
                EventBus bus = (EventBus) executorProvider.get();
                TimeSource ts = ((TimeSourceModule) settingsProvider).provide();
                Config config = ((ConfigModule) timeSourceProvider).provide();
                Clock clock = new Clock();

                return new AdRequestService(policy, context, ex, bus, ts, config, clock);
            }
            default: {
                Context context = (Context) contextProvider.get();
                Config config = ((ConfigModule) configProvider).provide();
                TimeSource ts = ((TimeSourceModule) dispatcherProvider).provide();
                Executor ex = (Executor) executorProvider.get();
                SettingsLoader loader = (SettingsLoader) settingsProvider.get();
                EventBus bus = (EventBus) timeSourceProvider.get();
                Clock clock = new Clock();

                return new AdLoaderService(context, config, ts, ex, loader, bus, clock);
            }
        }
    }
}
