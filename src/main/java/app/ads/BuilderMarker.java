package app.ads;

/**
 * Tells a generated builder constructor apart from the default one.
 */
public final class BuilderMarker {
}
