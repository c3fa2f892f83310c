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
 * The VPN controller. start runs, after the last stop, the start pipeline (P) that connects the
 * transport (N); k stops it (T is the stop in progress), or pauses it for a reconnect. e moves the
 * state (y) and tells the service's state listeners; errors go to the error handler (z).
 */
public class VpnController {
    public final Logger x = new Logger("VpnController");
    public final VpnStateHolder y = new VpnStateHolder();
    public final ServiceErrorHandler z;
    public final h4.ReportingParts A;
    public final Events B = new Events();
    public final Executor C = AFVpnService.T;
    public final ScheduledExecutorService D = Executors.newSingleThreadScheduledExecutor();
    public final ServiceSession E;
    public final CredentialsSource F;
    public final Toggle J = new Toggle();
    public final Toggle K = new Toggle();
    public final AFVpnService L;
    public final Arguments M = new Arguments();
    public AbstractVpnTransport N;
    public volatile Task P;
    public volatile VpnListener S;
    public volatile Task T;
    public ReconnectManager U;
    public final Capture<android.content.Context> W;
    private volatile CancellationTokenSource startToken;

    public VpnController(AFVpnService service) {
        this.L = service;
        this.z = new ServiceErrorHandler(service);
        this.A = new h4.ReportingParts(z, service.G);
        this.E = service.G;
        this.F = new CredentialsSource(service);
        this.W = new Capture<>(service);
    }

    /** Moves to the state and tells the listeners; the same state again is told only when forced. */
    public void e(VpnState state, boolean force) {
        if (y.getState() == state && !force) return;
        x.debug(null, "State %s -> %s", y.getState(), state);
        y.set(state);
        L.H.onState(state);
    }

    /** Keeps the token source of the running start, so that a stop cancels it. */
    public void i(CancellationTokenSource tokenSource) {
        startToken = tokenSource;
    }

    /** Sets the stop in progress. */
    public void j(Task stop) {
        T = stop;
    }

    /** Starts the VPN once the last stop is done; moveToPause marks a start from a reconnect. */
    public void start(String location, String profileId, boolean moveToPause, Credentials credentials, Bundle extras, CompletableCallback callback) {
        Task last = T != null ? T : Task.forResult(null);
        last.continueWithTask(new StartAfterStopContinuation(this, moveToPause, callback, location, profileId, credentials, extras), C);
    }

    /** Stops the VPN for the reason, or pauses it when moveToPause is set. */
    public Task k(String reason, CompletableCallback callback, Exception error, boolean moveToPause) {
        x.debug(null, "Stop for %s, pause: %s", reason, moveToPause);
        if (startToken != null) startToken.cancel();
        Task previous = T;
        if (previous != null) {
            return previous.continueWithTask(new PreviousStopHandler(this, false, reason, callback, error), C);
        }
        VpnState state = y.getState();
        boolean disconnectRequired = state != VpnState.IDLE && state != VpnState.PAUSED;
        Task stop = Task.forResult(state).continueWithTask(new StopAfterStateContinuation(this, moveToPause, error, Task.forResult(A.tunnel), disconnectRequired, reason), C)
                .continueWith(new StopCallbackContinuation(this, moveToPause, callback), C)
                .continueWith(new StopSequenceContinuation(this, moveToPause), C);
        T = stop;
        return stop;
    }

    /**
     * Tests the connection that just came up: the probe URL (the vpn_probe_url setting) is asked
     * over the network, and the outcome is tracked as "connection_test". A stop cancels the test.
     */
    public void testConnection() {
        NetworkProbe probe = new NetworkProbe(L, L.getString(R.string.vpn_probe_url));
        SessionHolder tester = new SessionHolder(new ConnectionTest(probe), probe, (SwitchableTransport) N);
        CancellationTokenSource token = startToken != null ? startToken : new CancellationTokenSource();
        Task.forResult(N.getType()).continueWithTask(new ConnectionTestTask(tester, System.currentTimeMillis(), y.attempt, token.getToken()), Task.BACKGROUND_EXECUTOR)
                .continueWith(done -> {
                    ConnectionTestResult result = (ConnectionTestResult) done.getResult();
                    if (result == null) return null;
                    Bundle params = new Bundle();
                    params.putBoolean("success", result.success);
                    params.putLong("duration", result.duration);
                    params.putString("error", result.error);
                    params.putString("server", result.firstIp);
                    params.putString("addresses", result.summary);
                    A.reporter.track("connection_test", params);
                    return null;
                });
    }

    /** How much an error counts when several arrive: a tunnel error over a network error over others. */
    public int getPriority(VpnError error) {
        if (error instanceof TransportError) return 2;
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
            StartArguments last = U == null ? null : U.startArguments;
            arguments.reuseTunnel = attempt > 1 && last != null && location.equals(last.location) && y.getState() == VpnState.PAUSED;
            arguments.reuseNetwork = arguments.reuseTunnel;
            return arguments;
        }

        public void apply(StartArguments arguments) {
            E.session = arguments.extras;
            E.arguments = arguments;
            E.info = new app.transport.SessionInfo(arguments.location, arguments.profileId);
        }
    }

    /**
     * The transport's events: while a connect waits, they finish it (S); while the traffic monitor
     * runs (from the connection's start until a stop begins), errors go to the error handler and
     * traffic to the listeners.
     */
    public class Events implements VpnListener, VpnEventMarker {
        @Override
        public void onError(TransportError error) {
            VpnListener waiting = S;
            if (waiting != null && y.getState() != VpnState.CONNECTED) {
                waiting.onError(error);
            } else if (A.monitor.running) {
                z.handleError(error, null);
            }
        }

        @Override
        public void onExtraData(Parcelable parcelable) {
        }

        @Override
        public void onStopped() {
            VpnListener waiting = S;
            if (waiting != null) waiting.onStopped();
        }

        @Override
        public void onTraffic(long tx, long rx) {
            if (A.monitor.running) L.H.onTraffic(tx, rx);
        }
    }
}
