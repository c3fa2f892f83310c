package com.anchorfree.vpnsdk.reconnect;

import java.util.concurrent.Executor;

import connectivity.NetworkState;
import errors.VpnError;
import logging.Logger;
import vpn.network.ConnectionHandler;
import vpn.network.NetworkChangeListener;
import vpn.network.NetworkMonitor;
import vpn.network.ReconnectJob;
import vpn.network.StartArguments;

/**
 * Reconnects a dropped VPN: reconnectNow runs an attempt on the executor, and waitForNetwork holds
 * it until the network monitor reports a network that the filter accepts. Attempts are counted.
 */
public class ReconnectManager {
    public final Logger logger = new Logger("ReconnectManager");
    public final NetworkMonitor networkMonitor;
    public final ConnectionHandler connectionHandler;
    private final Executor executor;
    public volatile boolean reconnectionScheduled;
    public int attempts;

    public ReconnectManager(NetworkMonitor networkMonitor, ConnectionHandler connectionHandler, Executor executor) {
        this.networkMonitor = networkMonitor;
        this.connectionHandler = connectionHandler;
        this.executor = executor;
    }

    public void reconnectNow(StartArguments arguments, String reason) {
        reconnectionScheduled = false;
        logger.debug(null, "Reconnect now, reason: %s attempt: %d", reason, attempts);
        executor.execute(new ReconnectJob(this, connectionHandler, arguments, new VpnError(reason), attempts));
    }

    public void waitForNetwork(StartArguments arguments, boolean scheduled, String reason, NetworkFilter filter) {
        reconnectionScheduled = scheduled;
        logger.debug(null, "Wait for network, reason: %s", reason);
        networkMonitor.registerCallback("reconnect", new NetworkChangeListener(this, filter, arguments, reason));
    }

    /** Tells whether a network is one to reconnect on. */
    public interface NetworkFilter {
        boolean matches(NetworkState state);
    }
}
