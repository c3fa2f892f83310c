/*
 * Callable that moves the controller into the starting state and prepares what a connection needs,
 * then returns the token of a fresh cancellation source. It refuses to run if a start is already
 * in progress or done. Otherwise it records the new token source, clears any stop task, marks the
 * state as starting, and builds start arguments from the location, profile, credentials, extras
 * and current attempt, then applies them. Depending on the reconnect manager, it either logs that
 * the tunnel will survive or moves the service to the foreground with a notification. Finally it
 * clears saved errors, passes the arguments to the reconnect manager and restores the transport
 * from the extras.
 */
package app.transport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler;
import com.renrorel.screenstream.screenmirror.R;

import java.util.Objects;
import java.util.concurrent.Callable;

import config.Credentials;
import core.NotificationHelper;
import errors.WrongStateException;
import bolts.CancellationTokenSource;
import vpn.network.ConnectionInfo;
import vpn.network.StartArguments;

public final class StartVpnTask implements Callable {
    public final VpnController vpnService;
    public final String location;
    public final String profileId;
    public final Credentials credentials;
    public final Bundle extras;

    public StartVpnTask(VpnController vpnTransportService, String location, String profileId, Credentials credentials, Bundle extras) {
        this.vpnService = vpnTransportService;
        this.location = location;
        this.profileId = profileId;
        this.credentials = credentials;
        this.extras = extras;
    }

    @Override
    public final Object call() throws WrongStateException {
        VpnController vpnTransportService = this.vpnService;
        String location = this.location;
        String profileId = this.profileId;
        Credentials credentials = this.credentials;
        Bundle bundle = this.extras;
        vpnTransportService.logger.debug(null, "Start vpn call");
        // Precondition: the controller is neither starting nor started. Otherwise
        // WrongStateException is thrown before any state is changed.
        if (vpnTransportService.stateHolder.isStarting() || vpnTransportService.stateHolder.isStarted()) {
            vpnTransportService.logger.debug(null,
                    "Fail to start VPN. startVpnTaskRef " + (vpnTransportService.startTask == null ? "is null" : "is not null")
                    + ", isStarting: " + vpnTransportService.stateHolder.isStarting() + ", isStarted: " + vpnTransportService.stateHolder.isStarted());
            throw new WrongStateException("Wrong state to call start");
        }
        CancellationTokenSource tokenSource = new CancellationTokenSource();
        // The controller keeps the token source before the state is marked as starting. Its token
        // is what this call returns, the kind of result StartConnectionFunction reads from its
        // incoming task.
        vpnTransportService.keepStartToken(tokenSource);
        vpnTransportService.setStopTask(null);
        vpnTransportService.stateHolder.markStarting();
        StartArguments connectInfo = vpnTransportService.arguments.build(location, profileId, credentials, bundle, vpnTransportService.stateHolder.attempt);
        boolean reuseTunnel = connectInfo.reuseTunnel;
        // The flags are inverted: reuseTunnel true disables freshTunnel, and reuseNetwork true
        // disables freshNetwork.
        vpnTransportService.freshTunnel.enabled = !reuseTunnel;
        vpnTransportService.freshNetwork.enabled = !connectInfo.reuseNetwork;
        vpnTransportService.arguments.apply(connectInfo);
        AFVpnService afVpnService = vpnTransportService.service;
        ReconnectManager reconnectManager = afVpnService.reconnectManager;
        Objects.requireNonNull(reconnectManager, (String) null);
        boolean isReconnectAllowed = reconnectManager.active;
        // There are three cases. If reconnect is active and reuseTunnel is true, the code only
        // logs. If reconnect is active without it, the service goes to the foreground. If the
        // reconnect manager is inactive, neither happens.
        boolean isTunnelSurvive = isReconnectAllowed && connectInfo.reuseTunnel;
        if (isTunnelSurvive) {
            afVpnService.logger.info("tunnel will survive on reconnect");
        }
        if (isReconnectAllowed && !isTunnelSurvive) {
            ReconnectManager currentReconnectManager = afVpnService.reconnectManager;
            Objects.requireNonNull(currentReconnectManager, (String) null);
            ConnectionInfo connectionInfo = currentReconnectManager.connectionInfo;
            afVpnService.logger.debug(null, "startForeground");
            NotificationHelper notificationHelper = afVpnService.notificationHelper;
            String channelName = connectionInfo.name;
            int sdkVersion = Build.VERSION.SDK_INT;
            // Notification channels exist from API 26 on. Importance 3 is
            // NotificationManager.IMPORTANCE_DEFAULT, and creating a channel whose id already
            // exists does not add a second one.
            if (sdkVersion >= 26) {
                String title = notificationHelper.context.getResources().getString(R.string.default_connect_channel_title);
                String description = notificationHelper.context.getResources().getString(R.string.default_connect_channel_description);
                NotificationChannel notificationChannel = new NotificationChannel(channelName, title, 3);
                notificationChannel.setDescription(description);
                NotificationManager notificationManager = notificationHelper.context.getSystemService(NotificationManager.class);
                // getSystemService may return null, and in that case no channel is created.
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            Context context = notificationHelper.context;
            // The Builder constructor that takes a channel id is only available from API 26, so
            // older versions use the context-only one. The channel id is connectionInfo.name, the
            // same value the channel was created with.
            Notification.Builder builder = sdkVersion >= 26 ? new Notification.Builder(context, connectionInfo.name) : new Notification.Builder(context);
            builder.setContentTitle(connectionInfo.host).setContentText(connectionInfo.protocol).setSmallIcon(connectionInfo.port);
            afVpnService.startForeground(3333, builder.build());
            afVpnService.d();
        }
        ServiceErrorHandler errorHolder = vpnTransportService.errorHandler;
        // Clearing the errors under the handler's monitor keeps this from interleaving with any
        // other code synchronized on the same handler.
        synchronized (errorHolder) {
            ServiceErrorHandler.LOG.debug(null, "clear errors");
            errorHolder.errors.clear();
        }
        ReconnectManager serviceReconnectManager = vpnTransportService.reconnectManager;
        Objects.requireNonNull(serviceReconnectManager, (String) null);
        serviceReconnectManager.j(connectInfo);
        vpnTransportService.logger.debug(null, "Initiate start VPN commands sequence");
        AbstractVpnTransport vpnTransport = vpnTransportService.transport;
        Objects.requireNonNull(vpnTransport, (String) null);
        // Restoring the transport from the extras comes last, after the errors are cleared and the
        // arguments are in place.
        vpnTransport.onRestore(bundle);
        return tokenSource.getToken();
    }
}
