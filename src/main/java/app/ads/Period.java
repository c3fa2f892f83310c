package app.ads;

/**
 * A period of a timeline.
 */
public final class Period {
}
