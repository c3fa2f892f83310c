// Stand-in for Google Mobile Ads, which no registry serves: an ad slot's size and kind.
package app.ads;

public class AdSlotSpec {
    public final int width;
    public final int height;
    public final int kind;

    public AdSlotSpec(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
