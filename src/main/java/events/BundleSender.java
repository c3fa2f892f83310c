package events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.remote.UcrService;
import tracking.EventTracker;

/**
 * Hands each reported event to the trackers of every client session, on its executor, and lets
 * them upload.
 */
public class BundleSender {
    public final Executor executor;
    /**
     * Not set by the constructor; it must be set before trackers() or any SendTask runs.
     */
    public UcrService service;

    public BundleSender(Executor executor) {
        this.executor = executor;
    }

    /** The trackers of every client session, as they are now. */
    public List<EventTracker> trackers() {
        List<EventTracker> trackers = new ArrayList<>();
        // The sessions map is locked while copied; the copy lets tracking run without the lock.
        synchronized (service.sessions) {
            for (UcrService.Session session : service.sessions.values()) trackers.addAll(session.receivers);
        }
        return trackers;
    }

    public class SendTask implements Runnable {
        private final Bundle event;
        private final String name;
        private final String category;
        private final String id;

        public SendTask(Bundle event, String name, String category, String id) {
            this.event = event;
            this.name = name;
            this.category = category;
            this.id = id;
        }

        @Override
        public void run() {
            for (EventTracker tracker : trackers()) {
                // Each tracker uploads right after it tracks, so every event is sent as it
                // arrives.
                tracker.track(name, category, id, event);
                tracker.upload();
            }
        }
    }
}
