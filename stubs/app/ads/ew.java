// Stand-in for Google Mobile Ads, which no registry serves: a script's arguments.
package app.ads;

public class ew {
}
