/*
 * Fixes ProgressStepTask to step two, swapping guide_dot_2 for remote_mark_2.
 */
package remote;

import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;

public class ProgressStepTwoTask extends ProgressStepTask {
    public ProgressStepTwoTask(Progress_Activity activity) {
        super(activity, 2);
    }
}
