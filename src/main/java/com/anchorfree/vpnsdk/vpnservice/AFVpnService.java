package com.anchorfree.vpnsdk.vpnservice;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.s;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.carrier.Carrier;
import app.transport.AbstractVpnTransport;
import app.transport.SwitchableTransport;
import app.transport.VpnServiceEventForwarder;
import app.transport.VpnState;
import core.ListenerRegistry;
import errors.VpnError;
import factory.TransportLoader;
import logging.Logger;
import vpn.network.ConnectionHandler;
import vpn.network.DefaultNetworkMonitor;
import vpn.network.StartArguments;

/**
 * The VPN service. It hosts the transport (J), the controller (Q) with the state, the client
 * listeners (H), the session (G) and the reconnect manager; a network change while connected is
 * an "a_network" error, which pauses the VPN and reconnects. Clients in this process bind it and
 * get a VpnServiceHost.
 */
public class AFVpnService extends VpnService implements Carrier, ConnectionHandler {
    public static final ExecutorService T = Executors.newSingleThreadExecutor();
    public final Logger logger = new Logger("AFVpnService");
    public final h_2 Q = new h_2(this);
    public final VpnStateHolder stateHolder = Q.y;
    public final ListenerRegistry H = new ListenerRegistry(stateHolder);
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public final ServiceSession G = new ServiceSession();
    public final i_2 errorHandler = new i_2(this);
    public AbstractVpnTransport J;
    public ReconnectManager reconnectManager;
    public DefaultNetworkMonitor networkMonitor;

    @Override
    public void onCreate() {
        super.onCreate();
        J = new SwitchableTransport(new TransportLoader(this), new d0_2(new Gson()), new i0_2(T, new s(this)), this, null, null);
        networkMonitor = new DefaultNetworkMonitor(this, Executors.newSingleThreadScheduledExecutor());
        networkMonitor.registerCallback("AFVpnService", new VpnServiceEventForwarder(this));
        reconnectManager = new ReconnectManager(networkMonitor, this, T);
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder system = super.onBind(intent);
        return system != null ? system : new VpnServiceHost(this);
    }

    /** The VPN's state, as the host reads it. */
    public VpnState h() {
        return stateHolder.currentState();
    }

    @Override
    public void prepareReconnect() {
        Q.e(VpnState.PAUSED, true);
    }

    /** A reconnect starts the dropped connection again with the arguments it was started with. */
    @Override
    public void reconnect(StartArguments arguments, VpnError reason, int attempt) {
        logger.debug(null, "Reconnect %d for %s to %s", attempt, reason.getMessage(), arguments.location);
        Q.e(VpnState.CONNECTING_VPN, true);
    }
}
