/*
 * Starts a ConfigMessage2 builder holding a fresh message made by its default instance.
 */
package app.ads;

/**
 * Builds a ConfigMessage2.
 */
public final class ConfigMessage2Builder extends MessageLiteBase implements MessageDispatcher {
    public ConfigMessage2Builder(Object unused) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
