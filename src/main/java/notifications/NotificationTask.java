package notifications;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.VpnNotificationManager;

import java.util.concurrent.Callable;

import app.transport.VpnState;

/**
 * Builds what the VPN's notification shows for a state from the notification config: hidden when
 * the config turns it off or the VPN is idle; with no config, the title is "VPN".
 */
public final class NotificationTask implements Callable<VpnNotificationManager.NotificationContent> {
    public final VpnNotificationManager manager;
    public final VpnState state;
    public final NotificationConfig config;

    public NotificationTask(VpnNotificationManager manager, VpnState state, NotificationConfig config, int unused) {
        this.manager = manager;
        this.state = state;
        this.config = config;
    }

    @Override
    public VpnNotificationManager.NotificationContent call() {
        // A disabled config hides it in every state, and IDLE hides it even with no config.
        boolean hidden = (config != null && config.disabled) || state == VpnState.IDLE;
        String title = config == null || config.title == null ? "VPN" : config.title;
        // Every state but CONNECTED and PAUSED reads "Connecting"; IDLE reads that too, but it is
        // hidden.
        String text = state == VpnState.CONNECTED ? "Connected" : state == VpnState.PAUSED ? "Paused" : "Connecting";
        return new VpnNotificationManager.NotificationContent(title, text, hidden);
    }
}
