// Stand-in for Google Mobile Ads, which no registry serves: the defaults of the signals.
package app.ads;

public class SignalDefaults {
}
