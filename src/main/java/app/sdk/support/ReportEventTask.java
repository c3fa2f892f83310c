/*
 * Stateless continuation, shared through INSTANCE, that ignores the finished task and posts a new
 * SdkInitEvent on the bus of the SdkCore singleton.
 */
package app.sdk.support;

import bolts.Task;
import bolts.Continuation;

public final class ReportEventTask implements Continuation {

    public static final ReportEventTask INSTANCE = new ReportEventTask();

    @Override
    public final Object then(Task task) {
        com.anchorfree.sdk.SdkCore.getInstance().bus.post(new SdkInitEvent());
        return null;
    }
}
