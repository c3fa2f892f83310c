package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A client's callback for an event it reported: onResponse gets the event as it was sent.
 */
public interface IResultCallback extends IInterface {
    void onResponse(Bundle event) throws RemoteException;

    abstract class Stub extends Binder implements IResultCallback {
        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so in-process callers get this object itself.
            return this;
        }
    }
}
