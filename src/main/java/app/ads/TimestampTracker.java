package app.ads;

/**
 * Follows the timestamps read from a stream's sections.
 */
public final class TimestampTracker {
}
