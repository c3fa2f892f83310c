// Stand-in for Google Mobile Ads, which no registry serves: a signal source with its ad context.
package app.ads;

public class TrustlessTokenSignalSource {
    public final AdContext adContext;

    public TrustlessTokenSignalSource(AdContext adContext) {
        this.adContext = adContext;
    }
}
