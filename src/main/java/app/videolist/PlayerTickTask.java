/*
 * TimerTask that raises PlayerActivity.idleTicks on each run of its timer.
 */
package app.videolist;

import com.renrorel.screenstream.screenmirror.Videoplayer.PlayerActivity;

import java.util.TimerTask;

/**
 * run is called on the Timer's own thread, not on the UI thread.
 */
public class PlayerTickTask extends TimerTask {
    public final PlayerActivity activity;

    public PlayerTickTask(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // counts timer ticks, capped at 2
        if (activity.idleTicks < 2)
            activity.idleTicks++;
    }
}
