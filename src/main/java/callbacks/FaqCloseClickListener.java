package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * The close button of a VPN screen: it closes the screen.
 */
public class FaqCloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public FaqCloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; any view with this listener closes the whole activity.
        activity.finish();
    }
}
