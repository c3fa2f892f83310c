// Stand-in for Google Mobile Ads, which no registry serves: a future's callback (g on success, i on failure).
package app.ads;

public interface ez1 {
    void g(Object result);

    void i(Throwable error);
}
