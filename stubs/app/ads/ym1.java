// Stand-in for Google Mobile Ads, which no registry serves: an item of a serial request queue.
package app.ads;

public class ym1 {
}
