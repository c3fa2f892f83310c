package app.jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Folds what is left of a launch's own context: copyable elements are copied for the child.
 */
public final class LeftoverFolder implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final LeftoverFolder INSTANCE = new LeftoverFolder();

    @Override
    public CoroutineContext invoke(CoroutineContext result, CoroutineContext.Element element) {
        // Only elements the parent fold did not match reach here; copyable ones get a fresh copy
        // for the child.
        return result.plus(element instanceof CopyableThreadContextElement ? ((CopyableThreadContextElement) element).copyForChild() : element);
    }
}
