package app.sdk.support;

import java.util.List;

/**
 * Hears the probe results once they are reported.
 */
public interface ProbeCallHandler {
    /**
     * Gets the same step list that was tracked.
     */
    void onUploaded(List<ProbeResult> results);
}
