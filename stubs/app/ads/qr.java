// Stand-in for Google Mobile Ads, which no registry serves: the flag for loading on a background executor (off).
package app.ads;

public final class qr {
    public static final aq a = new aq(Boolean.FALSE);
}
