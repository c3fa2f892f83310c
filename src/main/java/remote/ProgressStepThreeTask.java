/*
 * Fixes ProgressStepTask to step three, swapping guide_dot_3 for remote_mark_3.
 */
package remote;

import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;

public class ProgressStepThreeTask extends ProgressStepTask {
    public ProgressStepThreeTask(Progress_Activity activity) {
        super(activity, 3);
    }
}
