package y8;

import android.os.RemoteException;

import app.ads.b10;
import app.ads.ei2;
import app.ads.ew;
import app.ads.ez1;
import app.ads.k80;
import app.ads.rr0;
import app.ads.vc0;
import app.ads.ym1;
import app.ads.zm1;

import v8.i1_2;

/**
 * Callback whose behaviour depends on kind x: kind 2 forwards y and z to a vc0 result, other kinds
 * treat z as a zm1 queue and y as its ym1 item.
 */
public final class e_2 implements b_2, x8.d_2, ez1, rr0 {

    public final int x;
    public final Object y;
    public final Object z;

    public e_2(Object value, Object target, int kind) {
        this.x = kind;
        this.y = value;
        this.z = target;
    }

    /**
     * Queue form always uses kind 3, so g and i take their default branch.
     */
    public e_2(zm1 queue, ym1 item) {
        this.x = 3;
        this.z = queue;
        this.y = item;
    }

    @Override
    public void d_4(Object result) {
        ei2 ignored = (ei2) result;
    }

    @Override
    public void g(Object result) {
        switch (this.x) {
            case 2:
                ((vc0) result).d0((String) this.y, (ew) this.z);
                return;
            default:
                Void ignored = (Void) result;
                // The queue is locked while its d field is cleared and the item is requeued, so
                // that other code locking the same queue sees both changes together.
                synchronized (this.z) {
                    zm1 queue = (zm1) this.z;
                    queue.d = null;
                    // The item goes to the front rather than the back, so it is the next to be
                    // taken.
                    queue.c.addFirst((ym1) this.y);
                    zm1 current = (zm1) this.z;
                    // a() runs again only while the queue's e field is 1.
                    if (current.e == 1) {
                        current.a();
                    }
                }
                return;
        }
    }

    @Override
    public void b(n8.a_2 adError) {
        try {
            ((b10) y).u(adError.a());
        } catch (RemoteException e) {
            i1_2 logTag = k80.a;
        }
    }

    /**
     * Kind 2 ignores failures; other kinds only clear d and do not requeue the item.
     */
    @Override
    public void i(Throwable error) {
        switch (this.x) {
            case 2:
                return;
            default:
                synchronized (this.z) {
                    ((zm1) this.z).d = null;
                }
                return;
        }
    }
}
