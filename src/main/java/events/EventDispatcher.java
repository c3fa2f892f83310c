package events;

import android.os.Bundle;

import java.util.concurrent.Executor;

/**
 * Hands each event's parameters to a handler on the dispatcher's executor.
 */
public class EventDispatcher {
    private final Executor executor;

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Handler handler, Bundle params) {
        // Returns at once; the bundle isn't copied, so changes the caller makes before the handler
        // runs are seen by it.
        executor.execute(() -> handler.handle(params));
    }

    public interface Handler {
        void handle(Bundle params);
    }
}
