package remote;

import android.content.Intent;

import com.renrorel.screenstream.screenmirror.Remote.Year_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Mode_Activity;

/**
 * Goes on from the year to the mode.
 */
public class YearSubmitListener extends NextScreenClickListener {
    public YearSubmitListener(Year_Activity activity) {
        // Mode_Activity opens after the interstitial completes, as every forward step here does.
        super(activity, new Intent(activity, Mode_Activity.class));
    }
}
