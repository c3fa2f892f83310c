package app.ads;

/**
 * Sends messages to a thread.
 */
public interface MessageSender {
}
