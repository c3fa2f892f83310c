// Stand-in for Google Mobile Ads, which no registry serves: the tag that the SDK's log lines go under.
package logging;

public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
