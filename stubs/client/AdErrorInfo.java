// Stand-in for Google Mobile Ads, which no registry serves: an ad error's code and message.
package client;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
