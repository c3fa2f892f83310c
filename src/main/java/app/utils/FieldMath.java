package app.utils;

import java.math.BigInteger;

/**
 * Arithmetic modulo p = 2^255 - 19 on numbers held in ten limbs of alternately 26 and 25 bits (limb
 * i weighs 2^ceil(25.5 i)), as the X25519 ladder in AppUtils uses it. A raw product has 19 limbs;
 * reduceDegree and carry bring it back to ten.
 */
public final class FieldMath {
    /**
     * Byte where each limb starts, with LIMB_SHIFT its bit there: weight / 8 and weight % 8. E.g.
     * limb 3 weighs 77 = 9 * 8 + 5.
     */
    public static final int[] LIMB_START = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] LIMB_SHIFT = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Even limbs hold 26 bits, odd limbs 25.
     */
    public static final int[] LIMB_MASK = {0x3ffffff, 0x1ffffff};
    private static final int[] LIMB_WEIGHT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    public static void add(long[] output, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) output[i] = a[i] + b[i];
    }

    public static void subtract(long[] output, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) output[i] = a[i] - b[i];
    }

    /** Two odd limbs multiply to twice the weight of their sum, hence the factor 2. */
    public static void multiplyRaw(long[] output, long[] a, long[] b) {
        long[] product = new long[19];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // E.g. i = j = 1: 2^26 * 2^26 = 2^52, but slot 2 weighs only 2^51.
                product[i + j] += ((i & j & 1) + 1) * a[i] * b[j];
            }
        }
        // All 19 slots are copied, so output must hold at least 19.
        System.arraycopy(product, 0, output, 0, 19);
    }

    /** Folds limbs 10 to 18 into 0 to 8: limb i + 10 weighs 2^255 times limb i, and 2^255 is 19 mod p. */
    public static void reduceDegree(long[] output) {
        // Reads slots 10 to 18 and writes only 0 to 8, so order does not matter; upper slots keep
        // their values.
        for (int i = 8; i >= 0; i--) output[i] += 19 * output[i + 10];
    }

    /** Brings each limb into its width; the carry out of limb 9 goes through slot 10 back into limb 0. */
    public static void carry(long[] output) {
        // Slot 10 takes the carry out of limb 9, so it is cleared first; output needs at least 11
        // slots.
        output[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            // Division truncates toward zero, so a negative limb stays negative, below 2^26 in
            // size.
            long over = output[i] / (1L << 26);
            output[i] -= over << 26;
            output[i + 1] += over;
            over = output[i + 1] / (1L << 25);
            output[i + 1] -= over << 25;
            output[i + 2] += over;
        }
        // Slot 10 weighs 2^255, which is 19 mod p.
        output[0] += 19 * output[10];
        output[10] = 0;
        // 19 times the top carry can push limb 0 past 26 bits again, hence one more carry.
        long over = output[0] / (1L << 26);
        output[0] -= over << 26;
        output[1] += over;
    }

    public static void multiply(long[] output, long[] a, long[] b) {
        // A separate scratch array, so output may be the same array as a or b.
        long[] product = new long[19];
        multiplyRaw(product, a, b);
        reduceDegree(product);
        carry(product);
        System.arraycopy(product, 0, output, 0, 10);
    }

    public static void squareReduced(long[] output, long[] a) {
        multiply(output, a, a);
    }

    /** The number as 32 little-endian bytes, fully reduced modulo p. */
    public static byte[] toBytes(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        // Limbs may be negative or over-wide; BigInteger sums them exactly.
        for (int i = 0; i < 10; i++) value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(LIMB_WEIGHT[i]));
        // mod gives 0 to p - 1 even for a negative sum; toByteArray is big-endian.
        byte[] bigEndian = value.mod(P).toByteArray();
        byte[] bytes = new byte[32];
        // Below 2^255 the array has at most 32 bytes; a shorter one leaves the high bytes zero.
        for (int i = 0; i < 32 && i < bigEndian.length; i++) bytes[i] = bigEndian[bigEndian.length - 1 - i];
        return bytes;
    }
}
