// Stand-in for Google Mobile Ads, which no registry serves: an ad request.
package app.ads;

public class AdRequest {
}
