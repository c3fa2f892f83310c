package com.renrorel.screenstream.screenmirror.Videoplayer;

import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, which the host gives the app: video rows in an in-memory table. A
 * delete request is recorded, as the system would ask the user to confirm it, and so is each
 * cursor handed out.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Public so tests can insert rows straight into the table and check them, bypassing insert().
     */
    public SQLiteDatabase db;
    public final List<Uri> deleteRequests = new ArrayList<>();
    public final List<Cursor> cursors = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so every provider instance starts with an empty
        // table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _data TEXT,"
                + " _display_name TEXT, title TEXT, date_added INTEGER, date_modified INTEGER, duration INTEGER,"
                + " resolution TEXT, _size INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Every cursor is kept so a test can check that the app closed each one. Closing stays
        // with the caller.
        Cursor cursor = db.query("video", projection, selection, args, null, null, sortOrder);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Appends the new row id to the URI. A failed insert appends -1.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("video", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Ignores the selection and deletes the single row whose id is the URI's last segment.
        return db.delete("video", "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Records each URI in the request and deletes nothing. A test deletes the row itself to
        // stand for the user's confirmation.
        if ("create_delete_request".equals(method)) {
            ClipData uris = extras.getParcelable("clip_data");
            for (int i = 0; i < uris.getItemCount(); i++) deleteRequests.add(uris.getItemAt(i).getUri());
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }
}
