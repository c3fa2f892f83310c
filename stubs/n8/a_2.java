// Stand-in for Google Mobile Ads, which no registry serves: AdError.
package n8;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
