package app.ads;

/**
 * Reads the payload of one elementary stream of a transport stream.
 */
public interface StreamPayloadReader {
    void consume(ParsableBuffer data);

    void flush();

    void init(TrackOutputProvider provider, TrackIds trackIds);

    void reset();

    /**
     * timeUs is the segment's start time in microseconds.
     */
    void startSegment(long timeUs, int flags);
}
