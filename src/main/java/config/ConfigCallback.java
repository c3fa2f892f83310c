package config;

/**
 * Told that a transport's config changed.
 */
public interface ConfigCallback {
    /**
     * The call carries no details of what changed.
     */
    void onConfigChanged();
}
