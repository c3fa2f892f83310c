package logging;

import android.util.Log;

/**
 * The VPN SDK's tagged logger; messages are String.format patterns.
 */
public class Logger {
    /** Where the SDK's log file would be kept; no log file is written, so there is none. */
    public static final FileStore fileStore = new FileStore();
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable error, String format, Object... args) {
        // String.format runs whatever the log level, and a pattern with more placeholders than
        // args throws.
        Log.d(tag, String.format(format, args), error);
    }

    /** Same as debug. */
    public void a(Throwable error, String format, Object... args) {
        debug(error, format, args);
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void error(Throwable error, String format, Object... args) {
        Log.e(tag, String.format(format, args), error);
    }

    public void warning(Throwable error) {
        Log.w(tag, error);
    }

    public static final class FileStore {
        /** The SDK's log file under dir, or null when there is none. */
        public java.io.File getLogFile(java.io.File dir) {
            java.io.File file = new java.io.File(dir, "vpn_sdk.log");
            // This returns null rather than a file that does not exist, so callers must check
            // before reading.
            return file.exists() ? file : null;
        }
    }
}
