package app.remote;

/**
 * Where the event-reporting service keeps when each tracker last uploaded.
 */
public interface RemoteStorage {
    /**
     * path names the tracker; each tracker keeps its own time.
     */
    void saveUploadTime(String path, long time);
}
