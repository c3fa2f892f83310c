package app.sdk.support;

import tasks.Job;
import tasks.JobStep;

public final class ReportEventTask implements JobStep {

    public static final ReportEventTask INSTANCE = new ReportEventTask();

    @Override
    public final Object then(Job task) {
        // Posts an SdkInitEvent once the previous job ends, whatever its outcome.
        com.anchorfree.sdk.k0_2.c().e.a(new SdkInitEvent());
        return null;
    }
}
