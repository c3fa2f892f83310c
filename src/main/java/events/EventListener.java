package events;

import android.content.Context;
import android.os.Bundle;

/**
 * Hears each event that the event-reporting service is given, before it is sent.
 */
public interface EventListener {
    /**
     * Gets the context the service runs in, along with the event.
     */
    void onEvent(Context context, Bundle event);
}
