/*
 * Click handler that raises the player's speedCounter by one step and then passes the new value to
 * PlayerActivity.setPlaybackSpeed.
 */
package app.videolist;

import android.view.View;

import com.renrorel.screenstream.screenmirror.Videoplayer.PlayerActivity;

public class IncreaseLevelListener implements View.OnClickListener {

    public final PlayerActivity activity;

    public IncreaseLevelListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        // Below 100 the step is 5, otherwise 10. For example 95 becomes 100, and 100 becomes 110.
        activity.speedCounter.set(activity.speedCounter.get() < 100 ? (activity.speedCounter.get() + 5) : (activity.speedCounter.get() + 10));
        ;
        // Sets a ceiling. For example 400 rises to 410, which is over 401, so it is taken back to
        // 400.
        if (activity.speedCounter.get() > 401) {
            activity.speedCounter.set(activity.speedCounter.get() - 10);
        }


        activity.setPlaybackSpeed(activity.speedCounter.get());
    }


}
