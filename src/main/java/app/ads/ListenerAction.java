package app.ads;

/**
 * Something done to each listener of a list.
 */
public interface ListenerAction {
    /**
     * Called once per listener; casting the listener is up to the caller.
     */
    void applyTo(Object listener);
}
