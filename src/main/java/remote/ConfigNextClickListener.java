package remote;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.Remote.Config_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Test_Activity;

/**
 * Goes on from the codes to the key test.
 */
public class ConfigNextClickListener extends NextScreenClickListener {
    public ConfigNextClickListener(Config_Activity activity) {
        // Test_Activity opens only after the interstitial completes, as in
        // NextScreenClickListener.
        super(activity, new Intent(activity, Test_Activity.class));
    }
}
