// Stand-in for Google Mobile Ads, which no registry serves: a callback whose behaviour its kind picks.
package app.ads;

public final class SwitchingCallback {
    public final int kind;

    public SwitchingCallback(int kind) {
        this.kind = kind;
    }
}
