package app.ads;

/**
 * Where a track's format, sample data and sample metadata go.
 */
public interface SampleSink {
    void setFormat(TrackFormat format);

    void writeData(ParsableBuffer data, int length);

    /**
     * timeUs is the sample time in microseconds.
     */
    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
