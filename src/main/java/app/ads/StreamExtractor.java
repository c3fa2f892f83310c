package app.ads;

import java.io.EOFException;

/**
 * Extracts media from a stream: sniff tells whether it can read the stream, init gives it its
 * output.
 */
public interface StreamExtractor {
    /**
     * Throws EOFException when the stream ends before sniffing can decide.
     */
    boolean sniff(StreamInput input) throws EOFException, InterruptedException;

    void init(StreamOutput output);
}
