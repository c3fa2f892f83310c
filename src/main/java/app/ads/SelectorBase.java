package app.ads;

/**
 * The base of a track selector.
 */
public abstract class SelectorBase {
}
