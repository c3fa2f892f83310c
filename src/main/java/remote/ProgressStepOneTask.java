/*
 * Fixes ProgressStepTask to step one, swapping guide_dot_1 for remote_mark_1.
 */
package remote;

import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;

public class ProgressStepOneTask extends ProgressStepTask {
    public ProgressStepOneTask(Progress_Activity activity) {
        super(activity, 1);
    }
}
