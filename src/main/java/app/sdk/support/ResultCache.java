package app.sdk.support;

/**
 * Keeps the last result that a load gave (cached).
 */
public class ResultCache {
    /**
     * Volatile, so a reader on another thread sees the newest entry; null until first set.
     */
    public volatile Entry cached;

    /** A cached result and when it was made. */
    public static class Entry {
        public final Object value;
        public final long time;

        public Entry(Object value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}
