package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.sdk.support.ConnectionTest;
import app.sdk.support.ConnectionTestResult;
import app.sdk.support.ConnectionTestTask;
import app.sdk.support.SessionHolder;
import app.transport.AbstractVpnTransport;
import app.transport.SwitchableTransport;
import app.transport.PreviousStopHandler;
import app.transport.StartAfterStopContinuation;
import app.transport.StopAfterStateContinuation;
import app.transport.StopCallbackContinuation;
import app.transport.StopSequenceContinuation;
import app.transport.ScheduledCallback;
import app.transport.VpnEventMarker;
import app.transport.VpnListener;
import app.transport.VpnState;
import bolts.CancellationTokenSource;
import bolts.Capture;
import bolts.Task;
import callbacks.CompletableCallback;
import config.Credentials;
import credentials.CredentialsSource;
import errors.NetworkError;
import errors.VpnError;
import logging.Logger;
import probe.NetworkProbe;
import session.VpnStateHolder;
import com.renrorel.screenstream.screenmirror.R;
import tasks.TaskExecutors;
import transport.TransportError;
import vpn.network.StartArguments;

/**
 * The VPN controller. start runs, after the last stop, the start pipeline (startTask) that connects
 * the transport; stop stops it (stopTask is the stop in progress), or pauses it for a reconnect.
 * setState moves the state and tells the service's state listeners; errors go to the error handler.
 */
public class VpnController {
    public final Logger logger = new Logger("VpnController");
    public final VpnStateHolder stateHolder = new VpnStateHolder();
    public final ServiceErrorHandler errorHandler;
    public final h4.ReportingParts reporting;
    public final Events events = new Events();
    public final Executor executor = AFVpnService.EXECUTOR;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final ServiceSession session;
    public final CredentialsSource credentialsSource;
    public final Toggle freshTunnel = new Toggle();
    public final Toggle freshNetwork = new Toggle();
    public final AFVpnService service;
    public final Arguments arguments = new Arguments();
    public AbstractVpnTransport transport;
    public volatile Task startTask;
    public volatile VpnListener listener;
    public volatile Task stopTask;
    public ReconnectManager reconnectManager;
    public final Capture<android.content.Context> context;
    private volatile CancellationTokenSource startToken;

    public VpnController(AFVpnService service) {
        this.service = service;
        this.errorHandler = new ServiceErrorHandler(service);
        this.reporting = new h4.ReportingParts(errorHandler, service.session);
        this.session = service.session;
        this.credentialsSource = new CredentialsSource(service);
        this.context = new Capture<>(service);
    }

    /** Moves to the state and tells the listeners; the same state again is told only when forced. */
    public void setState(VpnState state, boolean force) {
        // Unless forced, the same state again is neither logged nor sent to the listeners.
        if (stateHolder.getState() == state && !force) return;
        logger.debug(null, "State %s -> %s", stateHolder.getState(), state);
        stateHolder.set(state);
        service.listeners.onState(state);
    }

    /** Keeps the token source of the running start, so that a stop cancels it. */
    public void keepStartToken(CancellationTokenSource tokenSource) {
        startToken = tokenSource;
    }

    /** Sets the stop in progress. */
    public void setStopTask(Task stop) {
        stopTask = stop;
    }

    /** Starts the VPN once the last stop is done; moveToPause marks a start from a reconnect. */
    public void start(String location, String profileId, boolean moveToPause, Credentials credentials, Bundle extras, CompletableCallback callback) {
        // A start always chains onto the last stop task, even a finished one, so it never overlaps
        // a running stop.
        Task last = stopTask != null ? stopTask : Task.forResult(null);
        last.continueWithTask(new StartAfterStopContinuation(this, moveToPause, callback, location, profileId, credentials, extras), executor);
    }

    /** Stops the VPN for the reason, or pauses it when moveToPause is set. */
    public Task stop(String reason, CompletableCallback callback, Exception error, boolean moveToPause) {
        logger.debug(null, "Stop for %s, pause: %s", reason, moveToPause);
        // Cancelling first makes a start still in flight give up, along with a connection test
        // that shares its token.
        if (startToken != null) startToken.cancel();
        Task previous = stopTask;
        // A stop that arrives while another runs is chained after it, not run a second time.
        if (previous != null) {
            return previous.continueWithTask(new PreviousStopHandler(this, false, reason, callback, error), executor);
        }
        VpnState state = stateHolder.getState();
        // Only a state other than IDLE or PAUSED has a connection to take down.
        boolean disconnectRequired = state != VpnState.IDLE && state != VpnState.PAUSED;
        Task stop = Task.forResult(state).continueWithTask(new StopAfterStateContinuation(this, moveToPause, error, Task.forResult(reporting.tunnel), disconnectRequired, reason), executor)
                .continueWith(new StopCallbackContinuation(this, moveToPause, callback), executor)
                .continueWith(new StopSequenceContinuation(this, moveToPause), executor);
        // Recorded before returning, so a start or stop called next waits for this stop.
        stopTask = stop;
        return stop;
    }

    /**
     * Tests the connection that just came up: the probe URL (the vpn_probe_url setting) is asked
     * over the network, and the outcome is tracked as "connection_test". A stop cancels the test.
     */
    public void testConnection() {
        NetworkProbe probe = new NetworkProbe(service, service.getString(R.string.vpn_probe_url));
        SessionHolder tester = new SessionHolder(new ConnectionTest(probe), probe, (SwitchableTransport) transport);
        // Without a running start's token, the test gets a fresh token source, and nothing cancels
        // it.
        CancellationTokenSource token = startToken != null ? startToken : new CancellationTokenSource();
        Task.forResult(transport.getType()).continueWithTask(new ConnectionTestTask(tester, System.currentTimeMillis(), stateHolder.attempt, token.getToken()), Task.BACKGROUND_EXECUTOR)
                .continueWith(done -> {
                    ConnectionTestResult result = (ConnectionTestResult) done.getResult();
                    // A cancelled or failed test gives no result, and nothing is tracked.
                    if (result == null) return null;
                    Bundle params = new Bundle();
                    params.putBoolean("success", result.success);
                    params.putLong("duration", result.duration);
                    params.putString("error", result.error);
                    params.putString("server", result.firstIp);
                    params.putString("addresses", result.summary);
                    reporting.reporter.track("connection_test", params);
                    return null;
                });
    }

    /** How much an error counts when several arrive: a tunnel error over a network error over others. */
    public int getPriority(VpnError error) {
        if (error instanceof TransportError) return 2;
        // An error whose message is "a_network" scores 1 even when it is not a NetworkError; for
        // example, a plain VpnError with another message scores 0.
        if (error instanceof NetworkError || "a_network".equals(error.getMessage())) return 1;
        return 0;
    }

    /** Something that a start can turn off, such as making the tunnel again when it is reused. */
    public static class Toggle {
        public volatile boolean enabled = true;
    }

    /** Builds what a start is asked with, and keeps it on the service session. */
    public class Arguments {
        public StartArguments build(String location, String profileId, Credentials credentials, Bundle extras, int attempt) {
            StartArguments arguments = new StartArguments(location, profileId, extras);
            StartArguments last = reconnectManager == null ? null : reconnectManager.startArguments;
            // The tunnel is reused only on a retry (attempt 2 or more), to the same location as
            // the reconnect manager's last start, while PAUSED. Attempt 1 never reuses it.
            arguments.reuseTunnel = attempt > 1 && last != null && location.equals(last.location) && stateHolder.getState() == VpnState.PAUSED;
            // The network is reused exactly when the tunnel is.
            arguments.reuseNetwork = arguments.reuseTunnel;
            return arguments;
        }

        public void apply(StartArguments arguments) {
            session.session = arguments.extras;
            session.arguments = arguments;
            // Info holds only the location and profile id; the credentials are not put on the
            // session.
            session.info = new app.transport.SessionInfo(arguments.location, arguments.profileId);
        }
    }

    /**
     * The transport's events: while a connect waits, they finish it (listener); while the traffic
     * monitor runs (from the connection's start until a stop begins), errors go to the error handler
     * and traffic to the listeners.
     */
    public class Events implements VpnListener, VpnEventMarker {
        @Override
        public void onError(TransportError error) {
            VpnListener waiting = listener;
            // Before CONNECTED, an error goes to the waiting connect. Afterwards it reaches the
            // error handler only while the monitor runs; otherwise it is dropped.
            if (waiting != null && stateHolder.getState() != VpnState.CONNECTED) {
                waiting.onError(error);
            } else if (reporting.monitor.running) {
                errorHandler.handleError(error, null);
            }
        }

        /**
         * Extra data from the transport is ignored.
         */
        @Override
        public void onExtraData(Parcelable parcelable) {
        }

        @Override
        public void onStopped() {
            VpnListener waiting = listener;
            if (waiting != null) waiting.onStopped();
        }

        @Override
        public void onTraffic(long tx, long rx) {
            // Traffic that arrives outside the monitor's run is dropped.
            if (reporting.monitor.running) service.listeners.onTraffic(tx, rx);
        }
    }
}
