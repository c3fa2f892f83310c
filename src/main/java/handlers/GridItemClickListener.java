package handlers;

import android.view.View;
import android.widget.AdapterView;

import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;

import java.util.ArrayList;

import app.ads.promo.AdConfig;
import navigation.PlayStoreLauncher;

/**
 * A tap on a more-apps tile opens that app's Play listing (its package is the entry's secondaryId).
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final BackActivity activity;
    private final ArrayList<AdConfig> apps;

    public GridItemClickListener(BackActivity activity, ArrayList<AdConfig> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes apps directly, so the adapter must keep the list's order; a
        // position past the end throws IndexOutOfBoundsException.
        PlayStoreLauncher.openPlayStoreListing(activity, apps.get(position).secondaryId);
    }
}
