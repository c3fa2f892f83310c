/*
 * Generates track ids in sequence, each with a format id that starts with the program number when
 * one is given.
 */
package app.ads;

/**
 * Hands out track ids: from firstTrackId, in steps of trackIdIncrement, each with a format id of
 * "program/track".
 */
public final class TrackIds {
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    /**
     * Integer.MIN_VALUE marks that no id has been generated yet, and getTrackId refuses to read
     * it.
     */
    private int trackId = Integer.MIN_VALUE;

    public TrackIds(int programNumber, int firstTrackId, int trackIdIncrement) {
        // With no program number the prefix is empty. Worked case: program 3, first id 1 and
        // increment 2 give "3/1", then "3/3".
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called first");
        return trackId;
    }

    public String getFormatId() {
        return prefix + getTrackId();
    }
}
