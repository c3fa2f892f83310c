// Stand-in for Google Mobile Ads, which no registry serves: the holder of an ad's state.
package app.ads;

public class AdStateHolder {
}
