/*
 * Keeps one shared SharedPreferences holder and a static playlist that other classes read and
 * write. getInstance creates the holder on first call and returns that same object on every later
 * call.
 */
package app.videolist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

public class AppPrefs {
    /**
     * Static, so it outlives any single activity. VideoClickListener sets it to the adapter's list
     * each time a video is opened.
     */
    public static List<VideoItem> playlist;

    public static AppPrefs instance;

    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Lazy singleton. The first caller's context decides which application context the preferences
     * come from.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            // Uses the application context rather than the caller's, so the static instance does
            // not keep an activity alive.
            instance = new AppPrefs(context.getApplicationContext());
        }
        return instance;
    }

}
