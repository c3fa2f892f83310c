package app.ads;

/**
 * Gives the sink of a track by its id and type.
 */
public interface TrackOutputProvider {
    /**
     * Gives the sink that takes the samples of the track with this id and type.
     */
    SampleSink track(int id, int type);
}
