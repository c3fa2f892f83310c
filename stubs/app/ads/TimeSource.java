// Stand-in for Google Mobile Ads, which no registry serves: a time source.
package app.ads;

public class TimeSource {
}
