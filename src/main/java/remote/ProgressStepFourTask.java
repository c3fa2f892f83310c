/*
 * Fixes ProgressStepTask to the fourth step, which also shows the complete panel.
 */
package remote;

import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;

public class ProgressStepFourTask extends ProgressStepTask {
    public ProgressStepFourTask(Progress_Activity activity) {
        super(activity, 4);
    }
}
