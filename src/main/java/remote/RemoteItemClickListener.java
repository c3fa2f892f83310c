/*
 * Turns a tap in List_Activity's list into a move to Remote_Main_Activity, going through
 * NextScreenClickListener so the interstitial comes first.
 */
package remote;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrorel.screenstream.screenmirror.Remote.List_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Remote_Main_Activity;

/**
 * Opens the remote pad for the tapped saved remote, titled with its name.
 */
public class RemoteItemClickListener implements AdapterView.OnItemClickListener {
    public final List_Activity activity;

    public RemoteItemClickListener(List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes remoteList directly, so the list's rows must be in remoteList's order.
        // The saved name, not the brand, goes in "tv_name".
        Intent intent = new Intent(activity, Remote_Main_Activity.class).putExtra("tv_name", activity.remoteList.get(position).name);
        new NextScreenClickListener(activity, intent).onClick(view);
    }
}
