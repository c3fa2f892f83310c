package yb;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import k9.z1_2;

/**
 * Sends events to analytics and blocks until an "_ae" event is reported back or the timeout passes.
 */
public class c_2
        implements b_2, a_2
{
    /**
     * Lock y makes c calls run one at a time, so there is only one latch z at a time.
     */
    public final z1_2 x;
    public final Object y = new Object();
    public CountDownLatch z;
    public final int timeout;
    public final TimeUnit unit;

    public c_2(z1_2 analytics, int timeout, TimeUnit unit)
    {
        this.x = analytics;
        this.timeout = timeout;
        this.unit = unit;
    }

    // Logs the event under the "clx" origin and waits for it to be reported back
    @Override
    public void c(String name, Bundle extras)
    {
        synchronized (y) {
            Objects.toString(extras);
            // A fresh latch is made before logging, so a report that arrives during the call can
            // release it.
            z = new CountDownLatch(1);
            ((tb.a_2) x.x).c("clx", name, extras);
            try {
                // The wait stops at the timeout even without a report, and an interrupt also ends
                // it without rethrowing.
                z.await(timeout, unit);
            } catch (InterruptedException ie) {
            }
            z = null;
        }
    }

    // Releases a waiting c() call once an "_ae" event is reported
    @Override
    public void f(String name, Bundle extras)
    {
        // z is read once into a local, because c may set it to null at the same moment.
        CountDownLatch localRef = z;
        if (localRef == null) return;
        if ("_ae".equals(name)) {
            localRef.countDown();
        }
    }
}
