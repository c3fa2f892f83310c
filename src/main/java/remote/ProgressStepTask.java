package remote;

import android.view.View;
import android.widget.ImageView;

import com.renrorel.screenstream.screenmirror.Remote.Progress_Activity;

/**
 * Marks one step of the connection progress done: its dot gives way to a check mark. The fourth
 * step also swaps the running panel for the complete one.
 */
public class ProgressStepTask implements Runnable {
    public final Progress_Activity activity;
    public final int step;

    public ProgressStepTask(Progress_Activity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        // The arrays are built on each run, so the views are read when the task runs, not when it
        // is made.
        ImageView[] dots = {activity.guide_dot_1, activity.guide_dot_2, activity.guide_dot_3, activity.guide_dot_4};
        ImageView[] marks = {activity.remote_mark_1, activity.remote_mark_2, activity.remote_mark_3, activity.remote_mark_4};
        // step is 1-based, so step 2 uses index 1. A step outside 1..4 throws
        // ArrayIndexOutOfBoundsException.
        dots[step - 1].setVisibility(View.GONE);
        marks[step - 1].setVisibility(View.VISIBLE);
        if (step == 4) {
            activity.running.setVisibility(View.GONE);
            activity.complete.setVisibility(View.VISIBLE);
        }
    }
}
