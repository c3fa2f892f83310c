// Stand-in for Google Mobile Ads, which no registry serves: an ad event's info.
package app.ads;

public class AdEventInfo {
}
