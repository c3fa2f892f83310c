// Stand-in for Google Mobile Ads, which no registry serves: the store of the SDK's settings.
package app.ads;

public class SettingsStore {
}
