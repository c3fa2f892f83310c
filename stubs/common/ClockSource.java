// Stand-in for Google Mobile Ads, which no registry serves: a source of time.
package common;

public interface ClockSource {
}
