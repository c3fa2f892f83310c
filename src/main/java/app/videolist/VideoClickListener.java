/*
 * Opens PlayerActivity at the tapped video after AdManager's interstitial step. It also publishes
 * the list to AppPrefs.playlist, so other code can reach it without the Intent.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import com.renrorel.screenstream.screenmirror.Videoplayer.PlayerActivity;

import java.io.Serializable;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter videoAdapter;
    public final int position;

    public VideoClickListener(VideoAdapter videoAdapter, int position) {

        this.videoAdapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Everything happens in onComplete, so the player starts only after the ad step reports
        // that it is finished.
        AdManager.getInstance(videoAdapter.activity).tryShowInterstitial(
                videoAdapter.activity,
                new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(videoAdapter.activity, PlayerActivity.class);
                        // Sends the whole list, not just one item, so the player can move between
                        // videos. The cast requires that the list implementation is Serializable.
                        intent.putExtra("list", (Serializable) videoAdapter.videos);
                        // The index into that list where playback starts.
                        intent.putExtra("position", position);
                        videoAdapter.activity.startActivity(intent);
                        // The same list object is shared through a static field, in addition to
                        // the serialized copy in the Intent.
                        AppPrefs.playlist = videoAdapter.videos;
                    }
                },
                AdManager.splashEnabled

        );

    }
}
