// Stand-in for Google Mobile Ads, which no registry serves: told when a custom-tabs service connects.
package app.ads;

public interface CustomTabsListener {
}
