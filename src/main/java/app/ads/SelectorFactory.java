package app.ads;

/**
 * Makes the track selections of a selector.
 */
public interface SelectorFactory {
}
