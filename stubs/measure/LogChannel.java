// Stand-in for Firebase Analytics, which no registry serves: a log channel of the runtime's logger.
package measure;

import android.util.Log;

public class LogChannel {
    public void log(String message) {
        Log.e("Measurement", message);
    }

    public void logValue(String message, Object value) {
        Log.e("Measurement", message + ": " + value);
    }
}
