package app.sdk.support;

import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.VpnNotificationManager;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the built notification on the bound service; when the service could not be bound, the
 * failure is logged.
 */
public final class NotificationUpdateContinuation implements Continuation<Object, Void> {
    public final VpnNotificationManager manager;
    public final VpnNotificationManager.NotificationContent notification;

    public NotificationUpdateContinuation(VpnNotificationManager manager, VpnNotificationManager.NotificationContent notification) {
        this.manager = manager;
        this.notification = notification;
    }

    /**
     * Runs after the bind task, whose result is taken to be the service.
     */
    @Override
    public Void then(Task<Object> service) {
        // If the bind failed, the error is logged with the notification and nothing is shown.
        if (service.isFaulted()) {
            manager.a.error(service.getError(), "No notification service for %s", notification);
        } else {
            ((SdkNotificationService) service.getResult()).show(notification);
        }
        return null;
    }
}
