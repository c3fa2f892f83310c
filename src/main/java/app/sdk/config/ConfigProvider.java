package app.sdk.config;

import config.Credentials;

/**
 * Makes a transport's VPN config from the backend's credentials.
 */
public interface ConfigProvider {
    /**
     * Turns one set of backend credentials into one transport's config string.
     */
    String get(Credentials credentials);
}
