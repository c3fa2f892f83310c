package app.ads;

/**
 * Tells a generated constructor apart from the default one.
 */
public final class ConstructorTag {
}
