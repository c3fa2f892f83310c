// Stand-in for Google Mobile Ads, which no registry serves: a signal source with its ad context.
package app.ads;

public class AppSetIdSignalSource {
    public final AdContext adContext;

    public AppSetIdSignalSource(AdContext adContext) {
        this.adContext = adContext;
    }
}
