package app.ads;

/**
 * A stream being read, with the position that sniffing peeks at.
 */
public class StreamInput {
    /**
     * Public and unchecked, so callers must keep it within the stream.
     */
    public int peekPosition;
}
