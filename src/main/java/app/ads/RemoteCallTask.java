/*
 * Task that invokes a remote callback only while the loader state has a listener, and logs a
 * RemoteException instead of rethrowing it.
 */
package app.ads;

import android.os.RemoteException;

public final class RemoteCallTask extends SafeTask {
    public final client.RemoteCallback callback;
    public final AdLoaderState owner;

    public RemoteCallTask(AdLoaderState loaderState, client.RemoteCallback remoteCallback) {
        this.owner = loaderState;
        this.callback = remoteCallback;
    }

    @Override
    public final void execute() {
        if (this.owner.listener == null) {
            return;
        }
        try {
            this.callback.call();
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }
}
