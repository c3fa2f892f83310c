package app.sdk.support;

/**
 * Callback for events passed through the SDK; implementations check the event type themselves.
 */
public interface EventListener {
    /**
     * Will be called when specific event occurs
     */
    void onEvent(Object event);
}
