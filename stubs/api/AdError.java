// Stand-in for Google Mobile Ads, which no registry serves: AdError (toErrorInfo, the form it crosses a binder in).
package api;

import client.AdErrorInfo;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdErrorInfo toErrorInfo() {
        return new AdErrorInfo(code, message);
    }
}
