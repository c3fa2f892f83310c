package remote;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrorel.screenstream.screenmirror.Remote.Start_Connect_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Tv_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Year_Activity;

/**
 * Records the tapped brand, then goes on into the setup chain for a new remote (type 1) or to
 * screen mirroring (any other type).
 */
public class TvItemClickListener extends NextScreenClickListener implements AdapterView.OnItemClickListener {
    public final Tv_Activity tvActivity;

    public TvItemClickListener(Tv_Activity activity, int from) {
        // The target is fixed when built: from 1 leads to Year_Activity, anything else to
        // Start_Connect_Activity.
        super(activity, new Intent(activity, from == 1 ? Year_Activity.class : Start_Connect_Activity.class));
        this.tvActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored in a static before moving on; EditSaveClickListener reads it later as the brand
        // of the new remote.
        Tv_Activity.selectedTvName = tvActivity.arr[position];
        onClick(view);
    }
}
