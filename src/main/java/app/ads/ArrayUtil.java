/*
 * Holds one shared zero-length byte array for callers needing no bytes.
 */
package app.ads;

/**
 * Shared arrays.
 */
public final class ArrayUtil {
    public static final byte[] EMPTY = new byte[0];
}
