// Stand-in for Google Mobile Ads, which no registry serves: the ad component.
package app.ads;

public interface AdComponent {
}
