// Stand-in for Google Mobile Ads, which no registry serves: logs a background job's failure under its name.
package app.ads;

import android.util.Log;

public final class FutureUtils {
    public static void logFailures(AsyncResult result, String name) {
        if (result.failure != null) Log.e("Ads", name, result.failure);
    }
}
