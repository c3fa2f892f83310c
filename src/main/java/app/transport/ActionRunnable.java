/*
 * Packs one of two deferred actions into a single Runnable, chosen by type, with two untyped
 * operands that are cast inside run.
 */
package app.transport;

import android.os.Parcelable;

import java.util.Set;

/**
 * Dispatches on type: 0 forwards extra data to the listener, any other value adds to a set on the
 * holder.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ThreadedCallback threadedCallback = (ThreadedCallback) this.first;
                Parcelable parcelable = (Parcelable) this.second;
                threadedCallback.listener.onExtraData(parcelable);
                return;

            // Any type other than 0 lands here, so first and second must be of these exact types
            // or run fails with ClassCastException.
            default:
                vb.s holder = (vb.s) this.first;
                sc.b_2 provider = (sc.b_2) this.second;
                Object value = provider;
                // The null check of b, the provider.get() call and the add all run under the
                // holder's monitor. Threads locking the same holder therefore cannot interleave
                // between choosing a set and adding to it.
                synchronized (holder) {
                    Set set;
                    if (holder.b == null) {
                        set = holder.a;
                    } else {
                        set = holder.b;
                        value = provider.get();
                    }
                    set.add(value);
                }
                return;
        }
    }
}
