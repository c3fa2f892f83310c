// Stand-in for Google Mobile Ads, which no registry serves: where a request's result is delivered.
package app.ads;

public interface ResultSink {
    void deliver(Object result);
}
