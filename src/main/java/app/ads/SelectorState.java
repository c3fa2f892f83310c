package app.ads;

/**
 * A track selector's parameters.
 */
public final class SelectorState {
}
