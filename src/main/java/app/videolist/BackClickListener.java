package app.videolist;

import android.view.View;

import com.renrorel.screenstream.screenmirror.Videoplayer.VideoListActivity;

/**
 * Click handler that sends a view tap to the activity's back handling.
 */
public final class BackClickListener implements View.OnClickListener {

    public final VideoListActivity activity;

    public BackClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        activity.onBackPressed();
    }
}
