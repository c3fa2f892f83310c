package app.ads;

/**
 * Media being read, with a peek position ahead of the read position.
 */
public interface MediaInput {
    /**
     * Moves the peek position back to the read position.
     */
    void resetPeekPosition();
}
