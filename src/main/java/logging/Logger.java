package logging;

import android.util.Log;

/**
 * The VPN SDK's tagged logger; messages are String.format patterns.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable error, String format, Object... args) {
        Log.d(tag, String.format(format, args), error);
    }

    /** Same as debug. */
    public void a(Throwable error, String format, Object... args) {
        debug(error, format, args);
    }

    public void error(Throwable error, String format, Object... args) {
        Log.e(tag, String.format(format, args), error);
    }

    public void warning(Throwable error) {
        Log.w(tag, error);
    }
}
