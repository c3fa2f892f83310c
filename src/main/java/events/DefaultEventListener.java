/*
 * Implements the event listener by writing each event bundle to the debug log under the UCREvents
 * tag; the storage passed in is only kept in a field.
 */
package events;

import android.content.Context;
import android.os.Bundle;

import app.remote.RemoteStorage;
import logging.Logger;

/**
 * The event-reporting service's own listener: it logs each event.
 */
public class DefaultEventListener implements EventListener {
    private static final Logger LOG = new Logger("UCREvents");
    public final RemoteStorage storage;

    public DefaultEventListener(RemoteStorage storage) {
        this.storage = storage;
    }

    @Override
    public void onEvent(Context context, Bundle event) {
        LOG.debug(null, "event %s", event);
    }
}
