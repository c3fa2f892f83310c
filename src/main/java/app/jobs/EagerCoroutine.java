package app.jobs;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * A launched job that starts at once; an uncaught failure goes to the context's exception handler.
 */
public class EagerCoroutine extends AbstractCoroutine<Unit> {
    public EagerCoroutine(CoroutineContext context, boolean active) {
        // true ties the job to the parent job in the context; active false leaves starting to the
        // caller, as LazyCoroutine does.
        super(context, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        // Returning true marks the failure as handled, so it is not reported again.
        return true;
    }
}
