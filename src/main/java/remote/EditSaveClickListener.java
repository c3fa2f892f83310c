/*
 * Builds a RemoteItem from the typed name, a random UUID and the brand last tapped in Tv_Activity.
 * It appends the item to the list that RemoteSettings stores, then moves on through
 * NextScreenClickListener.
 */
package remote;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renrorel.screenstream.screenmirror.Remote.Edit_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Remote_Main_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Tv_Activity;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Saves the typed name as a new remote for the chosen brand, then opens its remote pad. An empty
 * name is not saved.
 */
public class EditSaveClickListener implements View.OnClickListener {
    public final Edit_Activity activity;

    public EditSaveClickListener(Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because of the trim, a name of only spaces counts as empty and gets the toast.
        String name = activity.remoteNameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, "Please enter a remote name", Toast.LENGTH_SHORT).show();
            return;
        }
        RemoteItem item = new RemoteItem();
        item.id = UUID.randomUUID().toString();
        item.name = name;
        item.address = Tv_Activity.selectedTvName;

        activity.remoteSettings = new RemoteSettings();
        // The stored list replaces the activity's list only when the store has an entry. With
        // nothing stored, the activity's own remoteItems is used and must be non-null for the add
        // below.
        ArrayList<RemoteItem> saved = activity.remoteSettings.loadItems(activity);
        if (saved != null) {
            activity.remoteItems = saved;
        }
        activity.remoteItems.add(item);
        // The whole list is written back as one JSON array, replacing what was stored.
        activity.remoteSettings.saveItems(activity, activity.remoteItems);
        activity.modified = true;

        // "tv_name" carries the user's name for the remote, not the brand.
        Intent intent = new Intent(activity, Remote_Main_Activity.class).putExtra("tv_name", name);
        new NextScreenClickListener(activity, intent).onClick(view);
    }
}
