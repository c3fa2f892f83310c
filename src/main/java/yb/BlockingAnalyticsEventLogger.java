package yb;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import k9.z1_2;

/**
 * Sends events to analytics and blocks until an "_ae" event is reported back or the timeout passes.
 */
public class BlockingAnalyticsEventLogger
        implements AnalyticsEventReceiver, AnalyticsEventLogger
{
    /**
     * The lock makes logEvent calls run one at a time, so there is only one latch at a time.
     */
    public final z1_2 analytics;
    public final Object lock = new Object();
    public CountDownLatch latch;
    /**
     * Each logEvent call waits at most this long, and other logEvent calls queue on the lock
     * meanwhile.
     */
    public final int timeout;
    public final TimeUnit unit;

    public BlockingAnalyticsEventLogger(z1_2 analytics, int timeout, TimeUnit unit)
    {
        this.analytics = analytics;
        this.timeout = timeout;
        this.unit = unit;
    }

    // Logs the event under the "clx" origin and waits for it to be reported back
    @Override
    public void logEvent(String name, Bundle extras)
    {
        synchronized (lock) {
            // A fresh latch is made before logging, so a report that arrives during the call can
            // release it.
            latch = new CountDownLatch(1);
            ((tb.a_2) analytics.x).c("clx", name, extras);
            try {
                // The wait stops at the timeout even without a report, and an interrupt also ends
                // it without rethrowing.
                latch.await(timeout, unit);
            } catch (InterruptedException ie) {
            }
            // Cleared while still holding the lock, so a report that arrives after the call finds
            // null and is ignored.
            latch = null;
        }
    }

    // Releases a waiting logEvent call once an "_ae" event is reported
    @Override
    public void onEvent(String name, Bundle extras)
    {
        // The latch is read once into a local, because logEvent may set it to null at the same moment.
        CountDownLatch localRef = latch;
        // A report outside a logEvent call is dropped, not kept for the next one.
        if (localRef == null) return;
        // Any other event name leaves the wait running until the timeout.
        if ("_ae".equals(name)) {
            localRef.countDown();
        }
    }
}
