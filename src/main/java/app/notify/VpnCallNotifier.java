/*
 * VpnCallHandler for Parcelable payloads. It logs each incoming call and queues a
 * ParcelableNotifyTask, so the listeners receive the parcel through the executor rather than
 * inside this call.
 */
package app.notify;

import android.os.Parcelable;

import bolts.Task;

import callbacks.VpnCallHandler;
import callbacks.VpnCallListener;

import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger;

public class VpnCallNotifier extends VpnCallHandler<Parcelable> {
    public final List<VpnCallListener> listeners;
    public final Logger logger;
    public final Executor executor;

    @Override
    public void onVpnCall(Parcelable parcel) {
        // toString() is called on the parcel directly, so a null parcel throws here before any
        // task is queued.
        this.logger.debug(null, "onVpnCall %s", parcel.toString());
        Task.call(new ParcelableNotifyTask(this, parcel), this.executor);
    }

    public VpnCallNotifier(List<VpnCallListener> listeners2, Logger logger2, Executor executor2) {
        // Passes Parcelable.class to VpnCallHandler, matching the class's type argument.
        super(Parcelable.class);
        this.listeners = listeners2;
        this.logger = logger2;
        this.executor = executor2;
    }
}
