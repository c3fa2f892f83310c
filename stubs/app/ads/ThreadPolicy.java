// Stand-in for Google Mobile Ads, which no registry serves: the thread policy that requests run under.
package app.ads;

public class ThreadPolicy {
}
