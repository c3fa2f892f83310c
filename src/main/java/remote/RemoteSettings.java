package remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved remotes, in the same store that List_Activity reads: prefs "Remote", key
 * "Favorite_Remote", a Gson array of RemoteItem.
 */
public class RemoteSettings {

    /** Null when nothing is stored yet. */
    public ArrayList<RemoteItem> loadItems(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Remote", Context.MODE_PRIVATE);
        // Keeps "nothing stored" (null) apart from an empty saved list.
        if (!prefs.contains("Favorite_Remote")) {
            return null;
        }
        RemoteItem[] items = new Gson().fromJson(prefs.getString("Favorite_Remote", null), RemoteItem[].class);
        return new ArrayList<>(Arrays.asList(items));
    }

    public void saveItems(Context context, List<RemoteItem> items) {
        // apply() writes to disk asynchronously, but a loadItems right after still sees the new
        // value.
        context.getSharedPreferences("Remote", Context.MODE_PRIVATE).edit().putString("Favorite_Remote", new Gson().toJson(items)).apply();
    }
}
