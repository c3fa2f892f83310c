/*
 * Callable that passes one Parcelable to each listener of a VpnCallNotifier;
 * VpnCallNotifier.onVpnCall queues it on its executor and does not use the returned task.
 */
package app.notify;

import android.os.Parcelable;

import callbacks.VpnCallListener;

import java.util.concurrent.Callable;

public final class ParcelableNotifyTask implements Callable {
    public final VpnCallNotifier owner;
    public final Parcelable parcelable;

    @Override
    public final Object call() {
        VpnCallNotifier owner2 = this.owner;
        Parcelable parcelable2 = this.parcelable;
        // There is no catch here, so a throwing listener ends delivery to the later ones and
        // faults the task.
        for (VpnCallListener listener : owner2.listeners) {
            listener.onVpnCall(parcelable2);
        }
        return null;
    }

    public ParcelableNotifyTask(VpnCallNotifier owner2, Parcelable parcelable2) {
        this.owner = owner2;
        this.parcelable = parcelable2;
    }
}
