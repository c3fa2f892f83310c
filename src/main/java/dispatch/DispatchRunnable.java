package dispatch;

import app.remote.UcrService;
import tracking.EventTracker;

/**
 * Once a client's reporting is set up, lets every tracker upload what it keeps.
 */
public final class DispatchRunnable implements Runnable {
    private final UcrService service;

    public DispatchRunnable(UcrService service, int unused) {
        this.service = service;
    }

    @Override
    public void run() {
        // trackers() copies the list under the sessions lock, so the uploads run outside that
        // lock.
        for (EventTracker tracker : service.bundleSender.trackers()) {
            // Each upload is a separate task on the sender's executor.
            service.bundleSender.executor.execute(tracker::upload);
        }
    }
}
