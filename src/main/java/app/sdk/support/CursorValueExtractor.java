/*
 * Three shared instances that differ only in kind, which neither method's behaviour depends on.
 * apply reads the first column of the cursor's next row as a Long, and restore ignores its Bundle.
 */
package app.sdk.support;

import android.database.Cursor;
import android.os.Bundle;

import bundles.BundleStore;
import storage.EventStore;

public final class CursorValueExtractor implements BundleStore.Restorer, EventStore.Function {
    public static final CursorValueExtractor LONG_COLUMN_READER = new CursorValueExtractor(0);
    public static final CursorValueExtractor RESTORE_LOGGER = new CursorValueExtractor(1);
    public static final CursorValueExtractor RESTORE_CACHE = new CursorValueExtractor(2);
    public final int kind;


    public CursorValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object data) {
        Cursor cursor = (Cursor) data;
        // Each call advances the cursor by one row, so a single-row cursor yields its value on the
        // first call and null on every later one.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public void restore(Bundle data) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
