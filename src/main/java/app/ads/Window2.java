package app.ads;

/**
 * A window of a timeline.
 */
public final class Window2 {
}
