/*
 * Persists an upload time for each path in the preference store, under a key made by appending the
 * path to a fixed prefix.
 */
package app.remote;

import com.anchorfree.sdk.PrefsStore;
import com.anchorfree.sdk.PrefsStoreImpl;


public class UploadTimeStore implements RemoteStorage {

    private static final String PREF_UPLOAD_TIME = "anchorfree:ucr:pref:upload-time";

    public final PrefsStore settingsStore;

    public UploadTimeStore(PrefsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    public void saveUploadTime(String path, long time) {
        PrefsStore.Editor editor = settingsStore.c();
        // Example: path "/events" gives the key "anchorfree:ucr:pref:upload-time/events".
        String key = PREF_UPLOAD_TIME + path;
        PrefsStoreImpl.EditorImpl prefsEditor = (PrefsStoreImpl.EditorImpl) editor;
        prefsEditor.b(key, time);
        prefsEditor.a();
    }
}
