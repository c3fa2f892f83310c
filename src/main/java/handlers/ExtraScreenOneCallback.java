package handlers;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.SplashExit.Activity.MainActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreenActivity;

import app.ads.promo.AdCompletionCallback;

/**
 * After the ad, the start screen goes on to the first intro screen.
 */
public class ExtraScreenOneCallback implements AdCompletionCallback {
    private final MainActivity activity;

    public ExtraScreenOneCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Starting from the activity itself needs no new-task flag, and this call does not finish
        // the start screen.
        activity.startActivity(new Intent(activity, ExtraScreenActivity.class));
    }
}
