// Stand-in for Google Mobile Ads, which no registry serves: a response's data.
package app.ads;

public class ResponseConfig {
    public final Object data;

    public ResponseConfig(Object data) {
        this.data = data;
    }
}
