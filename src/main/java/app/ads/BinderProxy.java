package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a binder interface: each call writes the interface token, transacts with the
 * remote binder and reads the remote's exception back.
 */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token must come first, because the service side's enforceInterface reads it before
        // anything else.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** A call whose reply holds nothing but the remote's exception, if any. */
    protected final void transactOneway(int code, Parcel data) {
        transactForReply(code, data).recycle();
    }

    /** A call whose reply is read by the caller, who recycles it. */
    protected final Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote wrote into the reply.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            // Failures reach the caller unchecked as IllegalStateException; data is recycled
            // either way, so callers must not reuse it.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
