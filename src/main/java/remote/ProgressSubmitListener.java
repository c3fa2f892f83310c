package remote;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Config_Activity;

/**
 * Goes on from the progress to the downloaded codes.
 */
public class ProgressSubmitListener extends NextScreenClickListener {
    public ProgressSubmitListener(Progress_Activity activity) {
        // Config_Activity starts after the interstitial, like the other forward steps here.
        super(activity, new Intent(activity, Config_Activity.class));
    }
}
