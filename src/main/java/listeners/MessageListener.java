package listeners;

/**
 * Hears text messages, such as a transport's notices.
 */
public interface MessageListener {
    void onMessage(String message);
}
