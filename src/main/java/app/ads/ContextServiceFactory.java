/*
 * Supplier that builds a new ContextService on every get call from a context, a settings store and
 * a config. The config provider is not called through get() but cast to ConfigModule and asked to
 * provide(), so it must be of that type.
 */
package app.ads;

import android.content.Context;

public final class ContextServiceFactory implements Supplier {
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Provider settingsProvider;

    public ContextServiceFactory(Provider contextProvider, Provider settingsProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        SettingsStore store = (SettingsStore) settingsProvider.get();
        Config config = ((ConfigModule) configProvider).provide();
        return new ContextService(context, store, config);
    }
}
