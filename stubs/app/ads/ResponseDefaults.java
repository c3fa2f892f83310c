// Stand-in for Google Mobile Ads, which no registry serves: the defaults of a response (mode).
package app.ads;

public class ResponseDefaults {
    public static int mode;
}
