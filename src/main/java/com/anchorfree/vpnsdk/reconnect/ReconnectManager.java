package com.anchorfree.vpnsdk.reconnect;

import java.util.concurrent.Executor;

import connectivity.NetworkState;
import errors.VpnError;
import logging.Logger;
import vpn.network.ConnectionHandler;
import vpn.network.ConnectionInfo;
import vpn.network.NetworkChangeListener;
import vpn.network.NetworkMonitor;
import vpn.network.ReconnectJob;
import vpn.network.StartArguments;

/**
 * Reconnects a dropped VPN: reconnectNow runs an attempt on the executor, and waitForNetwork holds
 * it until the network monitor reports a network that the filter accepts. Attempts are counted;
 * connectionInfo is what the reconnect notification shows.
 */
public class ReconnectManager {
    public final Logger logger = new Logger("ReconnectManager");
    public final NetworkMonitor networkMonitor;
    public final ConnectionHandler connectionService;
    private final Executor executor;
    /**
     * Volatile so a flag written on one thread is seen on the others without taking the lock.
     */
    public volatile boolean reconnectionScheduled;
    public volatile ConnectionInfo connectionInfo;
    /** What the running VPN was started with, for a reconnect. */
    public volatile StartArguments startArguments;
    /**
     * reconnectNow hands the job the value it has at that moment.
     */
    public int attempts;
    /** A reconnect is under way: the VPN is paused for it and will start again. */
    public volatile boolean active;

    public ReconnectManager(NetworkMonitor networkMonitor, ConnectionHandler connectionService, Executor executor) {
        this.networkMonitor = networkMonitor;
        this.connectionService = connectionService;
        this.executor = executor;
    }

    public void reconnectNow(StartArguments arguments, String reason) {
        // A direct reconnect clears any scheduled wait first, so that flag does not outlive it.
        reconnectionScheduled = false;
        logger.debug(null, "Reconnect now, reason: %s attempt: %d", reason, attempts);
        // The reason text becomes the job's VpnError.
        executor.execute(new ReconnectJob(this, connectionService, arguments, new VpnError(reason), attempts));
    }

    public void waitForNetwork(StartArguments arguments, boolean scheduled, String reason, NetworkFilter filter) {
        reconnectionScheduled = scheduled;
        logger.debug(null, "Wait for network, reason: %s", reason);
        // The listener gets the filter, arguments and reason, so the eventual reconnect uses what
        // this wait was called with.
        networkMonitor.registerCallback("reconnect", new NetworkChangeListener(this, filter, arguments, reason));
    }

    /** Keeps what the running VPN was started with. */
    public void j(StartArguments arguments) {
        startArguments = arguments;
    }

    /** Drops a reconnect under way; resetting also starts the count again. */
    public synchronized void reset(boolean resetAttempts) {
        // reset keeps startArguments, so a later reconnect can still restart the VPN; only cancel
        // drops them.
        active = false;
        reconnectionScheduled = false;
        if (resetAttempts) attempts = 0;
    }

    /** The VPN stopped for good: no reconnect, nothing to start again. */
    public synchronized void cancel() {
        // The lock is reentrant, so calling the synchronized reset here cannot deadlock.
        reset(true);
        startArguments = null;
    }

    /** Ends a reconnect: nothing is scheduled any more, and a success starts the count again. */
    public synchronized void finishReconnect(boolean success) {
        reconnectionScheduled = false;
        active = false;
        // A failure keeps the count, so each further attempt is numbered higher.
        if (success) attempts = 0;
    }

    /** Tells whether a network is one to reconnect on. */
    public interface NetworkFilter {
        boolean matches(NetworkState state);
    }
}
