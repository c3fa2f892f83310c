// Stand-in for Google Mobile Ads, which no registry serves: the module that provides the configuration.
package app.ads;

public class ConfigModule implements Provider {
    private final Config value;

    public ConfigModule(Config value) {
        this.value = value;
    }

    public Config provide() {
        return value;
    }

    @Override
    public Object get() {
        return provide();
    }
}
