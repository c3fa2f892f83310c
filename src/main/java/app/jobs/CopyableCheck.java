package app.jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Folds a coroutine context to whether any of its elements is copied into child coroutines.
 */
public final class CopyableCheck implements Function2<Boolean, CoroutineContext.Element, Boolean> {
    public static final CopyableCheck INSTANCE = new CopyableCheck();

    @Override
    public Boolean invoke(Boolean found, CoroutineContext.Element element) {
        // Once true it stays true, so the fold gives whether any element is copyable.
        return found || element instanceof CopyableThreadContextElement;
    }
}
