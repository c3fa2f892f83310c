package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service side of a binder interface: a call with the interface token goes to
 * dispatchTransaction; other codes go to Binder.
 */
public abstract class BinderBase extends Binder implements IInterface {
    protected BinderBase(String descriptor) {
        // Lets queryLocalInterface return this object for the descriptor within the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as interface queries,
        // which Binder handles.
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        // Throws SecurityException when the caller's interface token differs from this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
