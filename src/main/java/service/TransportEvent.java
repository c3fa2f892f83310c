package service;

import android.os.Bundle;

/**
 * An event that a transport reports, by name with its data.
 */
public class TransportEvent {
    public final String name;
    /**
     * Kept as given, not copied, so later changes to the Bundle show through.
     */
    public final Bundle data;

    public TransportEvent(String name, Bundle data) {
        this.name = name;
        this.data = data;
    }
}
