package app.enums;

/**
 * R8 stores an enum as its ordinal plus one, with 0 for null: check refuses null, and ordinal gives
 * the enum's own ordinal back.
 */
public final class EnumOrdinals {
    public static void check(int value) {
        if (value == 0) throw new NullPointerException("enum value is null");
    }

    public static int ordinal(int value) {
        // A stored 3 gives ordinal 2; call check first, since 0 would give -1.
        return value - 1;
    }
}
