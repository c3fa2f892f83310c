/*
 * Wraps a prepared Intent in a click handler. AdManager is asked for an interstitial, and the
 * Intent is started from its completion callback, so subclasses only pick the target screen.
 */
package remote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

/**
 * A forward step of the TV-remote flow: the interstitial first, then the next screen.
 */
public class NextScreenClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Intent next;

    public NextScreenClickListener(Activity activity, Intent next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                // Nothing here finishes the current activity, so it stays below the next screen on
                // the back stack.
                activity.startActivity(next);
            }
        }, AdManager.splashEnabled);
    }
}
