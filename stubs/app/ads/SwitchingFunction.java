// Stand-in for Google Mobile Ads, which no registry serves: a function whose behaviour its kind picks.
package app.ads;

public final class SwitchingFunction {
    public final int kind;

    public SwitchingFunction(int kind) {
        this.kind = kind;
    }
}
