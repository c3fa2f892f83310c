package remote;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.Remote.Mode_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;

/**
 * Goes on from the mode to the connection progress.
 */
public class ModeSubmitClickListener extends NextScreenClickListener {
    public ModeSubmitClickListener(Mode_Activity activity) {
        // Progress_Activity opens only once the interstitial callback completes, not on the click.
        super(activity, new Intent(activity, Progress_Activity.class));
    }
}
