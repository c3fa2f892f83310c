// Stand-in for Google Mobile Ads, which no registry serves: the message of an error code for an ad format.
package app.ads;

public final class ErrorMessages {
    public static String describe(int format, int code) {
        switch (code) {
            case 0: return "Internal error.";
            case 1: return "Invalid request.";
            case 2: return "Network error.";
            case 3: return "No fill.";
            default: return "Error " + code + " for ad format " + format + ".";
        }
    }
}
