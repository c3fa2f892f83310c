// Stand-in for Google Mobile Ads, which no registry serves: an ad's metadata.
package app.ads;

public class AdMetadata {
}
