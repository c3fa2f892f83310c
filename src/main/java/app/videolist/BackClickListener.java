/*
 * Click listener that makes any view act like the system back button for the activity it was
 * given.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        activity.onBackPressed();
    }
}
