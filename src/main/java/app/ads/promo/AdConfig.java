/*
 * Keeps three ad unit ids from an eight-argument constructor: the second, third and fourth
 * arguments, in that order.
 */
package app.ads.promo;

public class AdConfig {
   public String primaryId;
   public String secondaryId;
   public String tertiaryId;

    public AdConfig(String admobBannerId, String admobInterId, String admobNativeId, String fbBannerId, String fbInterId, String fbNativeId, String primaryNetwork, Boolean splashEnabled) {
        this.primaryId   = admobInterId;
        this.secondaryId = admobNativeId;
        this.tertiaryId  = fbBannerId;
    }
}
