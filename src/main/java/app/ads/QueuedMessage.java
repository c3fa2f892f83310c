package app.ads;

/**
 * A message obtained to be sent.
 */
public interface QueuedMessage {
}
