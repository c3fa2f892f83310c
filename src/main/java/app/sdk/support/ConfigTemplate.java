package app.sdk.support;

import app.settings.ConfigManager;

/**
 * A VPN config template, a raw resource read through the config manager.
 */
public class ConfigTemplate {
    private final ConfigManager configManager;
    private final int resource;

    public ConfigTemplate(ConfigManager configManager, int resource) {
        this.configManager = configManager;
        this.resource = resource;
    }

    public String text() {
        // Read again on every call; the text is not kept here.
        return configManager.readRaw(resource);
    }
}
