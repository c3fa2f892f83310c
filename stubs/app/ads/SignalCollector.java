// Stand-in for Google Mobile Ads, which no registry serves: a collector of signals.
package app.ads;

public class SignalCollector {
}
