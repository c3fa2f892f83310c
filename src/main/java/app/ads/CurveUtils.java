package app.ads;

/**
 * Curve25519 helpers for the X25519 ladder in AppUtils: the public keys of small order that a
 * shared secret must not be computed with, and a swap that takes the same time either way.
 */
public final class CurveUtils {
    /**
     * Each entry is 32 bytes, in the order the hex string is written.
     */
    public static final byte[][] BANNED_KEYS = {
            new byte[32],
            point("0100000000000000000000000000000000000000000000000000000000000000"),
            point("e0eb7a7c3b41b8ae1656e3faf19fc46ada098deb9c32b1fd866205165f49b800"),
            point("5f9c95bca3508c24b1d0b1559c83ef5b04445cc4581c8e86d8224eddd09f1157"),
            point("ecffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
            point("edffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
            point("eeffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
    };

    private static byte[] point(String hex) {
        byte[] bytes = new byte[32];
        // hex needs at least 64 digits; a pair that is not hex throws NumberFormatException.
        for (int i = 0; i < 32; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    /** Swaps the first ten limbs of a and b when swap is 1, and leaves them when it is 0. */
    public static void swapConditional(long[] a, long[] b, int swap) {
        // swap 1 gives an all-ones mask and 0 gives zero; any other value swaps only some bits.
        long mask = -(long) swap;
        for (int i = 0; i < 10; i++) {
            // E.g. a=5, b=3: x=6, so a becomes 3 and b becomes 5, with no branch on swap.
            long x = mask & (a[i] ^ b[i]);
            a[i] ^= x;
            b[i] ^= x;
        }
    }
}
