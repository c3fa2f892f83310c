// Stand-in for Google Mobile Ads, which no registry serves: a logger of events.
package app.ads;

public interface EventLogger {
    void log(java.util.Map<String, Object> event);
}
