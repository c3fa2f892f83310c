/*
 * The second constructor always sets kind 3. g() and i() branch on kind, and only kind 2 avoids
 * the queue. Every other kind locks target as a zm1, clears its d, and in g() also puts value back
 * into c. b() ignores kind, and d_4 does nothing.
 */
package y8;

import android.os.RemoteException;

import app.ads.b10;
import app.ads.ew;
import app.ads.ez1;
import app.ads.rr0;
import app.ads.vc0;
import app.ads.ym1;
import app.ads.zm1;

/**
 * Callback whose behaviour depends on its kind: kind 2 forwards value and target to a vc0 result,
 * other kinds treat target as a zm1 queue and value as its ym1 item.
 */
public final class e_2 implements b_2, x8.d_2, ez1, rr0 {

    public final int kind;
    public final Object value;
    public final Object target;

    public e_2(Object value, Object target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    public e_2(zm1 queue, ym1 item) {
        this.kind = 3;
        this.target = queue;
        this.value = item;
    }

    @Override
    public void d_4(Object result) {
    }

    @Override
    public void g(Object result) {
        switch (this.kind) {
            case 2:
                ((vc0) result).d0((String) this.value, (ew) this.target);
                return;
            default:
                // Locking on the queue object makes clearing d, re-inserting the item and checking
                // e one step with respect to any other block synchronized on this queue.
                synchronized (this.target) {
                    zm1 queue = (zm1) this.target;
                    queue.d = null;
                    // addFirst places the item ahead of every item already in c.
                    queue.c.addFirst((ym1) this.value);
                    // a() runs only when e equals 1; for any other e nothing more happens here.
                    if (queue.e == 1) {
                        queue.a();
                    }
                }
                return;
        }
    }

    @Override
    public void b(n8.a_2 adError) {
        // Passes the error's a() to u on value; a RemoteException from u is dropped.
        try {
            ((b10) value).u(adError.a());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void i(Throwable error) {
        switch (this.kind) {
            case 2:
                return;
            default:
                // On failure only d is cleared; unlike g(), the item is not put back into c.
                synchronized (this.target) {
                    ((zm1) this.target).d = null;
                }
                return;
        }
    }
}
