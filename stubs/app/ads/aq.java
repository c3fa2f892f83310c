// Stand-in for Google Mobile Ads, which no registry serves: a feature flag; e reads its value.
package app.ads;

public final class aq {
    public final Object b;

    public aq(Object value) {
        this.b = value;
    }

    public Object e() {
        return b;
    }
}
