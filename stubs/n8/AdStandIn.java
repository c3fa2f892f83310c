// Stand-in for Google Mobile Ads, which no registry serves: the shared behaviour of the stand-in.
package n8;

import android.os.Handler;
import android.os.Looper;

/**
 * Every answer is posted to the main looper, as the real SDK answers asynchronously (some callers
 * attach their listener after the load). A request with an empty ad unit id gets no fill.
 */
public final class AdStandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    public static j_2 noFill() {
        return new j_2(3, "No fill");
    }

    /** A full-screen ad reports shown, then dismissed. */
    public static void report(ed.s callback) {
        if (callback != null) {
            // Real full-screen ads report dismissed only when the user closes them; here dismissed
            // comes right after shown.
            callback.g();
            callback.e();
        }
    }

    /** What InterstitialAd and AppOpenAd share: the unit id and the content callback. */
    public static class FullScreenAd {
        public final String adUnitId;
        private ed.s callback;

        protected FullScreenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** setFullScreenContentCallback. */
        public void b(ed.s callback) {
            this.callback = callback;
        }

        /** The callback is read when the ad reports, so one set just after show is used. */
        protected void present() {
            post(() -> report(callback));
        }
    }
}
