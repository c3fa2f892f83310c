// Stand-in for Google Mobile Ads, which no registry serves: a pair of strings read from a SafeParcel.
package app.ads;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
