// Stand-in for Google Mobile Ads, which no registry serves: where the SDK's log lines go.
package util;

public final class LogSink {
    public final String tag;

    public LogSink(String tag) {
        this.tag = tag;
    }
}
