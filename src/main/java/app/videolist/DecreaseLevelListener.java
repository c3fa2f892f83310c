/*
 * Click handler that lowers the player's speedCounter by one step and then passes the new value to
 * PlayerActivity.setPlaybackSpeed.
 */
package app.videolist;

import android.view.View;

import com.renrorel.screenstream.screenmirror.Videoplayer.PlayerActivity;

public class DecreaseLevelListener implements View.OnClickListener {

    public final PlayerActivity activity;

    public DecreaseLevelListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        // Above 100 the step is 10, otherwise 5. For example 110 becomes 100, and 100 becomes 95.
        activity.speedCounter.set(activity.speedCounter.get() > 100 ? (activity.speedCounter.get() - 10) : (activity.speedCounter.get() - 5));
        ;
        // Sets a floor. For example 25 drops to 20, which is under 24, so it is put back to 25.
        if (activity.speedCounter.get() < 24) {
            activity.speedCounter.set(activity.speedCounter.get() + 5);
        }
        activity.setPlaybackSpeed(activity.speedCounter.get());
    }
}
