package observers;

import status.StatusUpdate;

/**
 * Hears the transport's status updates.
 */
public interface StatusObserver {
    void onStatus(StatusUpdate update);
}
