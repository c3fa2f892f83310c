package remote;

import android.view.View;

import com.renrorel.screenstream.screenmirror.Remote.Config_Activity;

/**
 * After the wait, the downloading card gives way to the card that says the codes are ready.
 */
public class ConfigDelayRunnable implements Runnable {
    public final Config_Activity activity;

    public ConfigDelayRunnable(Config_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Touches views, so it must run on the main thread; the delay of that post is the wait.
        activity.card1.setVisibility(View.GONE);
        activity.card2.setVisibility(View.VISIBLE);
    }
}
