// Stand-in for Google Mobile Ads, which no registry serves: the wall clock.
package app.ads;

public class Clock {
}
