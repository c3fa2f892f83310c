// Stand-in for Google Play services, which no registry serves: its main-thread check.
package threads;

import android.os.Looper;

public final class ThreadChecker {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
