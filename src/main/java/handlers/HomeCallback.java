package handlers;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.SplashExit.Activity.MainActivity;
import com.renrorel.screenstream.screenmirror.HomeActivity;

import app.ads.promo.AdCompletionCallback;

/**
 * After the ad, the start screen goes on to the home hub.
 */
public class HomeCallback implements AdCompletionCallback {
    private final MainActivity activity;

    public HomeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Starting from the activity itself needs no new-task flag, and this call leaves the start
        // screen open.
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
