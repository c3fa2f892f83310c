// Stand-in for Google Mobile Ads, which no registry serves: the flag reader (d.c.a reads a flag).
package t8;

public final class n_2 {
    public static final n_2 d = new n_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(app.ads.aq flag) {
            return flag.e();
        }
    }
}
