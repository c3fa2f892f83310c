package com.anchorfree.vpnsdk.vpnservice;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;

import com.anchorfree.sdk.BundleSessionReader;
import com.anchorfree.sdk.SdkConfigStore;
import com.anchorfree.sdk.PrefsStoreImpl;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.carrier.Carrier;
import app.transport.AbstractVpnTransport;
import app.transport.CheckStatusTask;
import app.transport.SwitchableTransport;
import app.transport.VpnServiceEventForwarder;
import app.transport.VpnState;
import callbacks.CompletableCallback;
import core.ListenerRegistry;
import core.NotificationHelper;
import errors.VpnError;
import factory.TransportLoader;
import logging.Logger;
import session.VpnStateHolder;
import vpn.StartOptions;
import vpn.network.ConnectionHandler;
import vpn.network.DefaultNetworkMonitor;
import vpn.network.StartArguments;

/**
 * The VPN service. It hosts the transport, the controller with the state, the client listeners,
 * the session and the reconnect manager; a network change while connected is
 * an "a_network" error, which pauses the VPN and reconnects. Clients in this process bind it and
 * get a VpnServiceHost; a start from the system (always-on) goes through CheckStatusTask.
 */
public class AFVpnService extends VpnService implements Carrier, ConnectionHandler {
    /**
     * One shared single-thread executor for status checks, error flushes and reconnect jobs, so
     * they run one at a time, in order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Logger logger = new Logger("AFVpnService");
    public final ServiceSession session = new ServiceSession();
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    /**
     * Initialisation order matters: stateHolder and errorHandler are taken from controller, and
     * listeners needs stateHolder, so these fields must stay below it.
     */
    public final VpnController controller = new VpnController(this);
    public final VpnStateHolder stateHolder = controller.stateHolder;
    public final ListenerRegistry listeners = new ListenerRegistry(stateHolder);
    public final ServiceErrorHandler errorHandler = controller.errorHandler;
    public final NotificationHelper notificationHelper = new NotificationHelper(this);
    public AbstractVpnTransport transport;
    public ReconnectManager reconnectManager;
    public DefaultNetworkMonitor networkMonitor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate rather than at field init because the preference store needs this
        // service as a Context, which is usable only from here on.
        transport = new SwitchableTransport(new TransportLoader(this), new BundleSessionReader(new Gson()), new SdkConfigStore(Executors.newSingleThreadExecutor(), new PrefsStoreImpl(this)), this, null, null);
        networkMonitor = new DefaultNetworkMonitor(this, Executors.newSingleThreadScheduledExecutor());
        // Network changes reach the service through this forwarder; per the class comment, one
        // while connected becomes an "a_network" error.
        networkMonitor.registerCallback("AFVpnService", new VpnServiceEventForwarder(this));
        reconnectManager = new ReconnectManager(networkMonitor, this, EXECUTOR);
        controller.transport = transport;
        // The controller has no transport or reconnect manager until these assignments run.
        controller.reconnectManager = reconnectManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // VpnService returns its own binder only for the system's SERVICE_INTERFACE action; every
        // other bind gets a VpnServiceHost.
        IBinder system = super.onBind(intent);
        return system != null ? system : new VpnServiceHost(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or the system's VPN action starts a status check; other start commands do
        // nothing here.
        if (intent == null || VpnService.SERVICE_INTERFACE.equals(intent.getAction())) {
            EXECUTOR.execute(new CheckStatusTask(this));
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it; an
        // always-on start arrives as a new command.
        return START_NOT_STICKY;
    }

    /** The VPN's state, as the host reads it. */
    public VpnState h() {
        return stateHolder.getState();
    }

    /** The running connection, as the transport tells it. */
    public app.transport.ConnectionAttempt i() {
        return transport.getType();
    }

    /** A start from a client: the callback hears the outcome. */
    public void startConnection(String location, String reason, boolean moveToPause, StartOptions options, Bundle extras, CompletableCallback callback) {
        // Options may be null; only their credentials go to the controller.
        controller.start(location, reason, moveToPause, options == null ? null : options.credentials, extras, callback);
    }

    /** A start through the binder: its remote callback hears the outcome. */
    public void onConnect(String location, String reason, Bundle extras, RemoteCompletableCallback callback) {
        // A binder start never moves to pause; only reconnect passes true.
        startConnection(location, reason, false, null, extras, new RemoteCompletion(callback));
    }

    /** The service is in the foreground while it connects. */
    public void d() {
        logger.debug(null, "foreground");
    }

    @Override
    public void prepareReconnect() {
        // Before a reconnect the VPN is put in PAUSED, not stopped.
        controller.setState(VpnState.PAUSED, true);
    }

    /** A reconnect starts the dropped connection again with the arguments it was started with. */
    @Override
    public void reconnect(StartArguments arguments, VpnError reason, int attempt) {
        logger.debug(null, "Reconnect %d for %s to %s", attempt, reason.getMessage(), arguments.location);
        // The saved profileId is passed as the start's reason; the start's outcome ends the
        // reconnect, and only a success resets the attempt count.
        startConnection(arguments.location, arguments.profileId, true, null, arguments.extras, new CompletableCallback() {
            @Override
            public void complete() {
                reconnectManager.finishReconnect(true);
            }

            @Override
            public void error(VpnError error) {
                reconnectManager.finishReconnect(false);
            }
        });
    }

    /** Hands a start's outcome to a remote callback. */
    static final class RemoteCompletion implements CompletableCallback {
        private final RemoteCompletableCallback callback;

        RemoteCompletion(RemoteCompletableCallback callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            // K declares no RemoteException, so it is called directly.
            callback.K();
        }

        @Override
        public void error(VpnError error) {
            try {
                callback.a4(new app.transport.StateParcel(error));
            } catch (android.os.RemoteException e) {
                // RemoteException is rethrown unchecked because CompletableCallback.error cannot
                // throw a checked exception.
                throw new RuntimeException(e);
            }
        }
    }
}
