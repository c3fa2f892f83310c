package app.jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Folds a parent's context for a child coroutine: a copyable element is merged with the element of
 * the same key in the leftover context, which loses that key, or else copied when the coroutine is
 * new; other elements are kept as they are.
 */
public final class CopyFolder implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public final Ref.ObjectRef leftover;
    public final boolean isNewCoroutine;

    public CopyFolder(Ref.ObjectRef leftover, boolean isNewCoroutine) {
        this.leftover = leftover;
        this.isNewCoroutine = isNewCoroutine;
    }

    @Override
    public CoroutineContext invoke(CoroutineContext result, CoroutineContext.Element element) {
        // Elements that are not copyable go into the result unchanged.
        if (!(element instanceof CopyableThreadContextElement)) return result.plus(element);
        CopyableThreadContextElement copyable = (CopyableThreadContextElement) element;
        CoroutineContext rest = (CoroutineContext) leftover.element;
        CoroutineContext.Element given = rest.get(element.getKey());
        // No element with this key is left over, so a new coroutine gets its own copy and any
        // other keeps the element itself.
        if (given == null) return result.plus(isNewCoroutine ? copyable.copyForChild() : element);
        // The key is dropped from the leftover so the later leftover fold does not add it a second
        // time.
        leftover.element = rest.minusKey(element.getKey());
        return result.plus(copyable.mergeForChild(given));
    }
}
