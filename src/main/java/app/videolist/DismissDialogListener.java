/*
 * Dialog button handler that only closes the dialog it was clicked in. It uses nothing from the
 * activity passed to its constructor.
 */
package app.videolist;

import android.content.DialogInterface;

import com.renrorel.screenstream.screenmirror.Videoplayer.PlayerActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(PlayerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
