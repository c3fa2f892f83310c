/*
 * Backs PrefsStore with one private SharedPreferences file. Reads go straight to that file, while
 * writes are gathered in an EditorImpl and pushed by a single apply(), which updates memory at
 * once and writes to disk in the background.
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The preferences store on the app's SharedPreferences file "sdk_prefs".
 */
public class PrefsStoreImpl implements PrefsStore {
    private final SharedPreferences prefs;

    public PrefsStoreImpl(Context context) {
        prefs = context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public EditorImpl c() {
        return new EditorImpl(prefs.edit());
    }

    @Override
    public String e(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public long a(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public Set<String> d(String prefix) {
        Set<String> keys = new HashSet<>();
        // Scans every stored key on each call; an empty prefix matches all keys, and the caller
        // gets a new set of its own.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    /**
     * An edit: b holds the values to put, c the keys to remove; a applies the removals, then the
     * values.
     */
    public static class EditorImpl implements PrefsStore.Editor {
        private final SharedPreferences.Editor editor;
        public final Map<String, Object> b = new HashMap<>();
        public final Set<String> c = new HashSet<>();

        EditorImpl(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public EditorImpl c(String key, String value) {
            b.put(key, value);
            return this;
        }

        public EditorImpl b(String key, long value) {
            b.put(key, value);
            return this;
        }

        @Override
        public void a() {
            for (String key : c) editor.remove(key);
            for (Map.Entry<String, Object> entry : b.entrySet()) {
                // Longs come only from b(key, long) and Strings from c; a null value takes the
                // else branch and is put as a null string.
                if (entry.getValue() instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) entry.getValue());
                } else {
                    editor.putString(entry.getKey(), (String) entry.getValue());
                }
            }
            editor.apply();
        }
    }
}
