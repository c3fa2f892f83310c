package dispatch;

import config.ConfigCallback;
import observers.StatusObserver;
import service.TransportEvent;
import status.StatusUpdate;

/**
 * Delivers the transport layer's callbacks, events and status updates.
 */
public interface EventDispatcher {
    /**
     * Tells the callback that the config changed.
     */
    void dispatchCallback(ConfigCallback callback);

    void dispatchEvent(TransportEvent event);

    /**
     * Delivers the update to the given observer.
     */
    void dispatchStateChange(StatusUpdate state, StatusObserver listener);
}
