package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The event-reporting (UCR) service as its clients call it: registerConfig sets a client's
 * reporting up, sendEvent reports one event. Stub is the service's side; asInterface gives a
 * client the service behind a binder of this process.
 */
public interface IUcrService extends IInterface {
    void sendEvent(String eventName, Bundle arguments, String eventCategory, String eventId, int eventTimeMillis, IResultCallback result) throws RemoteException;

    void registerConfig(String serviceId, String configKey) throws RemoteException;

    abstract class Stub extends Binder implements IUcrService {
        public static IUcrService asInterface(IBinder binder) {
            // A null binder, or one from another process, gives null because no proxy is made;
            // only a stub in this process serves.
            return binder instanceof IUcrService ? (IUcrService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
