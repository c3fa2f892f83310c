/*
 * Reads a raw resource's bytes and decodes them as UTF-8 text, for the settings templates.
 */
package app.settings;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's settings files: readRaw gives a raw resource's text.
 */
public class ConfigManager {
    private final Context context;

    public ConfigManager(Context context) {
        this.context = context;
    }

    public String readRaw(int resource) {
        // Try-with-resources closes the stream even when the read fails.
        try (InputStream in = context.getResources().openRawResource(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An I/O failure surfaces as an unchecked exception, so callers have nothing to catch.
            // A missing resource id fails earlier, inside openRawResource.
            throw new IllegalStateException("unreadable config template", e);
        }
    }
}
