package cache;

/**
 * How many times a backend request is tried (get).
 */
public class CacheConfig {
    private final int attempts;

    public CacheConfig(int attempts) {
        // Stored as given; nothing here checks that attempts is positive.
        this.attempts = attempts;
    }

    public int get() {
        return attempts;
    }
}
