/*
 * Immutable pairing of a timeline with an index and a long timestamp.
 */
package app.ads;

public final class TimestampedConfig {
    public final Timeline config;
    public final int index;
    public final long timestampUs;

    public TimestampedConfig(Timeline timeline, int i, long j) {
        this.config = timeline;
        this.index = i;
        this.timestampUs = j;
    }
}
