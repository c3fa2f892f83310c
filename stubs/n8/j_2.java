// Stand-in for Google Mobile Ads, which no registry serves: LoadAdError.
package n8;

public class j_2 extends a_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
