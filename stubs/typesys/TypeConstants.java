// Stand-in for an unidentified library that R8 merged into FileJsonAdapter: its constants.
package typesys;

import java.math.BigInteger;

public final class TypeConstants {
    public static final BigInteger LIMIT = BigInteger.ONE.shiftLeft(64);
}
