/*
 * Serializable promo entry; LinkClickListener opens its target as a web link or a store package
 * id.
 */
package app.ads.promo;

import java.io.Serializable;

public class AdItem implements Serializable {
    public String label;
    public String extraC;
    public String target;
    public String extraD;
    public String extraA;
    public String linkType;
    public String extraB;
}
