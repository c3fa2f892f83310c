package handlers;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.SplashExit.Activity.MainActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreen2Activity;

import app.ads.promo.AdCompletionCallback;

/**
 * After the ad, the start screen goes on to the second intro screen.
 */
public class ExtraScreenTwoCallback implements AdCompletionCallback {
    private final MainActivity activity;

    public ExtraScreenTwoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Starting from the activity itself needs no new-task flag, and this call does not finish
        // the start screen.
        activity.startActivity(new Intent(activity, ExtraScreen2Activity.class));
    }
}
