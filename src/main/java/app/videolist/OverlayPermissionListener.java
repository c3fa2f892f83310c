/*
 * Dialog button handler that closes the dialog and opens the system screen for the
 * draw-over-other-apps permission. The result comes back to the player under request code 2084.
 */
package app.videolist;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.renrorel.screenstream.screenmirror.Videoplayer.PlayerActivity;


public class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public OverlayPermissionListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;

        // The dialog is closed before the settings screen is launched.
        dialog.cancel();
        if (Build.VERSION.SDK_INT >= 23) {

            // The package: URI tells the settings screen to open directly on this app's entry.
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
        } else {
            intent = null;
        }

        activity.startActivityForResult(intent, 2084);
    }
}
