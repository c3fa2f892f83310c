/*
 * Future callback for a pending offline signal database. On success it runs the stored function
 * against the database. Any exception thrown by that function is only logged, and so is a failed
 * future.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.util.concurrent.FutureCallback;

public final class OfflineSignalDbCallback implements FutureCallback {

    public final DatabaseFunction databaseAction;

    public OfflineSignalDbCallback(final DatabaseFunction databaseFunction) {
        databaseAction = databaseFunction;
    }

    @Override
    public final void onSuccess(final Object obj) {
        // The cast is outside the try, so a result that is not a database throws
        // ClassCastException to the caller.
        final SQLiteDatabase database = (SQLiteDatabase) obj;
        try {
            databaseAction.apply(database);
        } catch (final Exception e) {
            AdLogger.error("Error executing function on offline signal database: " + e.getMessage());
        }
    }

    @Override
    public final void onFailure(final Throwable th) {
        AdLogger.error("Failed to get offline signal database: " + th.getMessage());
    }
}
