// Stand-in for Google Mobile Ads, which no registry serves: the reporter of the SDK's caught exceptions; it logs each
// with its source and keeps the sources reported.
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExceptionReporter {
    public static final List<String> reported = new CopyOnWriteArrayList<>();

    public static ExceptionReporter forContext(Context context, Object sdkInfo) {
        return new ExceptionReporter();
    }

    public void report(Throwable error, String source) {
        Log.w("Ads", source, error);
        reported.add(source);
    }
}
