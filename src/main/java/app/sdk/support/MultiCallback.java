/*
 * One adapter implementing several callback interfaces over a single untyped target. The method
 * the caller invokes decides how target is cast, so target must fit that use: an Uploader for
 * execute, a CountDownLatch for then, or a ProtoSource.Entry for apply.
 */
package app.sdk.support;

import java.util.concurrent.CountDownLatch;

import bolts.Task;
import bolts.Continuation;
import components.Components;
import proto.ProtoRecord;
import proto.ProtoSource;
import proto.ProtoWriter;
import sync.SyncGuard;
import upload.Uploader;

public final class MultiCallback implements com.anchorfree.sdk.SdkTracker.TrackerStep, SyncGuard.Section, Continuation, ProtoWriter.Mutation, Components.Hook {

    public final Object target;

    public MultiCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object execute() {
        ((Uploader) target).store.cleanUp();
        return null;
    }

    @Override
    public Object then(Task result) {
        CountDownLatch latch = (CountDownLatch) this.target;
        // Counting down releases a thread waiting on the latch once this continuation runs. The
        // task's outcome is not inspected.
        latch.countDown();
        return null;
    }

    @Override
    public void apply(ProtoRecord.Builder builder) {
        builder.setValue(((ProtoSource.Entry) target).value);
    }
}
