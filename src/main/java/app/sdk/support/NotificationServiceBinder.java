package app.sdk.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.anchorfree.sdk.SdkNotificationService;

import bolts.TaskCompletionSource;
import logging.Logger;

/**
 * Binds the notification service once: bindSource's task gives the service when it connects; a
 * lost connection clears it, so the next notification binds again.
 */
public class NotificationServiceBinder {
    public static final Logger LOGGER = new Logger("NotificationServiceBinder");
    public final Context context;
    public TaskCompletionSource bindSource;
    public Connection connection;

    public NotificationServiceBinder(Context context) {
        this.context = context;
    }

    public class Connection implements ServiceConnection {
        /**
         * The argument is not used.
         */
        public Connection(Object unused) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LOGGER.debug(null, "Notification service connected");
            // trySet, so a second connect after the task has completed does not throw.
            bindSource.trySetResult(((SdkNotificationService.LocalBinder) service).service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the next notification makes a new source and binds again; the old task
            // keeps its result.
            bindSource = null;
        }
    }
}
