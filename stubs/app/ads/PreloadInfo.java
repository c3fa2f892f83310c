// Stand-in for Google Mobile Ads, which no registry serves: a preload's info.
package app.ads;

public class PreloadInfo {
}
