package app.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * A launched job that keeps its block and runs it only when the job is started.
 */
public final class LazyCoroutine extends EagerCoroutine {
    private final Continuation<Unit> continuation;

    public LazyCoroutine(CoroutineContext context, Function2 block) {
        // Made inactive, so nothing runs until the job is started.
        super(context, false);
        // The block is wrapped now but not run; this coroutine is both its receiver and its
        // completion.
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        // On start the block goes through the context's dispatcher and can still be cancelled.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
    }
}
