package composition;

/**
 * The animation composition that keyframes are placed in: its first frame and its length in frames.
 */
public class ErrorResult {
    public final float startFrame;
    public final float endFrame;

    public ErrorResult(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A start of 10 and an end of 70 give 60 frames; an end before the start gives a negative
     * length.
     */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
