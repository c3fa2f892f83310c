/*
 * Calls a on every load listener in RemoteConfigLoader.h while holding the RemoteConfigLoader
 * class lock. It then passes the task's config result through unchanged.
 */
package app.sdk.support;

import com.anchorfree.sdk.RemoteConfigLoader;

import remote.ConfigResponse;
import bolts.Continuation;
import bolts.Task;

import java.util.Iterator;

public final class ListenerClearContinuation implements Continuation {
    public static final ListenerClearContinuation INSTANCE = new ListenerClearContinuation();
    @Override
    public final Object then(Task task) {
        // Listeners run while the lock is held, so a slow listener delays any other code waiting
        // on this class lock.
        synchronized (RemoteConfigLoader.class) {
            Iterator it = RemoteConfigLoader.h.iterator();
            while (it.hasNext()) {
                ((RemoteConfigLoader.LoadListener) it.next()).a();
            }
        }
        return (ConfigResponse) task.getResult();
    }
}
