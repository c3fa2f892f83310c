/*
 * Holds sample-time and keyframe state for subtitle parsing, with all three times starting at the
 * unset value. read points the scratch buffer at an empty array with position and limit 0, marks
 * the parser prepared, rewinds the input's peek position and returns 0.
 */
package app.ads;

public final class SubtitleParser {
    public boolean hasSeenKeyframe;
    public boolean isPrepared;
    public boolean isSeeking;
    public long firstSampleTimeUs = -9223372036854775807L;
    public long lastSampleTimeUs = -9223372036854775807L;
    public long nextSampleTimeUs = -9223372036854775807L;
    public final ParsableBuffer scratchBuffer = new ParsableBuffer();
    public final TimestampTracker sectionReader = new TimestampTracker();

    public final int read(MediaInput input) {
        ParsableBuffer buffer = this.scratchBuffer;
        byte[] empty = ArrayUtil.EMPTY;
        buffer.data = empty;
        buffer.limit = 0;
        buffer.position = 0;
        this.isPrepared = true;
        input.resetPeekPosition();
        return 0;
    }

    public SubtitleParser(int i) {
    }
}
