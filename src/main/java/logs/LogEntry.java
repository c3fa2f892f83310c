package logs;

/**
 * A line of a transport's log.
 */
public class LogEntry {
    public final long time;
    public final String message;

    public LogEntry(long time, String message) {
        this.time = time;
        this.message = message;
    }
}
