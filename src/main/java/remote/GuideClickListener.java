/*
 * Sends Start_Connect_Activity on to Guide_Activity through NextScreenClickListener, so the
 * interstitial is offered before the guide opens.
 */
package remote;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.Remote.Start_Connect_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Guide_Activity;

/**
 * Opens the cast guide.
 */
public class GuideClickListener extends NextScreenClickListener {
    public GuideClickListener(Start_Connect_Activity activity) {
        super(activity, new Intent(activity, Guide_Activity.class));
    }
}
