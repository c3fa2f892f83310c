package remote;

import android.app.Dialog;
import android.view.View;

import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.Remote.Remote_Main_Activity;

/**
 * Opens the number pad; its keys go to the remote screen's onClick like the other keys.
 */
public class OpenNumpadListener implements View.OnClickListener {
    public final Remote_Main_Activity activity;

    public OpenNumpadListener(Remote_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new dialog. No listeners are set on its keys here, so the layout has
        // to route them.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.numpad_dialog);
        dialog.show();
    }
}
