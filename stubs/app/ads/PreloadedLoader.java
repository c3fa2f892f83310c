// Stand-in for Google Mobile Ads, which no registry serves: the loader of a preloaded ad.
package app.ads;

public class PreloadedLoader {
}
