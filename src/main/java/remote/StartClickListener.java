package remote;

import android.content.Intent;
import android.provider.Settings;

import com.renrorel.screenstream.screenmirror.Remote.Start_Connect_Activity;

/**
 * Starts mirroring: opens the system cast settings, where the user picks the TV.
 */
public class StartClickListener extends NextScreenClickListener {
    public StartClickListener(Start_Connect_Activity activity) {
        // If no activity handles ACTION_CAST_SETTINGS, startActivity throws
        // ActivityNotFoundException.
        super(activity, new Intent(Settings.ACTION_CAST_SETTINGS));
    }
}
