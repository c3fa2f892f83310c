package com.anchorfree.sdk;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.notify.StateNotifier;
import app.notify.TrafficNotifier;
import app.sdk.support.CnlBlockedHandler;
import app.sdk.support.CnlManager;
import android.os.Parcelable;
import app.transport.StateParcel;
import app.transport.VpnState;
import com.anchorfree.vpnsdk.vpnservice.RemoteVpnCallback;
import bolts.Task;
import callbacks.TrafficListener;
import callbacks.VpnStateListener;
import di.DependencyRegistry;
import logging.Logger;

/**
 * The SDK's core, one per app, made when the app starts, after SdkInitProvider has filled the
 * registry (getInstance returns it). mainThread runs callbacks on the main thread. The app's state
 * listeners and traffic listeners hear the VPN service once listenToService() has tied the core to
 * it; the event bus, the access to the service and the config store come from the registry;
 * session() gives the running session. At start it loads the tracker's delegate, registers the CNL handler on the bus and lets
 * the VPN's notification follow the state.
 */
public class SdkCore {
    /**
     * Posts each callback to the main looper's queue and never runs it inline.
     */
    public static final Executor mainThread = new Handler(Looper.getMainLooper())::post;
    public static final Logger LOG = new Logger("UnifiedSDK");
    /**
     * Set only at the end of the constructor and null before, which is the value PartnerBackend's
     * constructor would find.
     */
    private static SdkCore instance;

    public final Context context;
    public final List<TrafficListener> trafficListeners = Collections.synchronizedList(new ArrayList<>());
    public final List<VpnStateListener> stateListeners = Collections.synchronizedList(new ArrayList<>());
    public final SdkEventBus bus;
    public final ServiceAccess service;
    public final SdkConfigStore config;
    public final SdkTracker tracker;
    private final StateCallback stateCallback;
    private final TrafficCallback trafficCallback;

    public SdkCore(Context context) {
        // Uses the application context, so the core holds no Activity.
        this.context = context.getApplicationContext();
        // The registry must already hold the bus, the config store, the service access and
        // CnlManager.
        DependencyRegistry registry = DependencyRegistry.getInstance();
        this.bus = registry.get(SdkEventBus.class);
        this.config = registry.get(SdkConfigStore.class);
        this.service = registry.get(ServiceAccess.class);
        this.stateCallback = new StateCallback(new StateNotifier(stateListeners, bus, LOG, mainThread));
        this.trafficCallback = new TrafficCallback(new TrafficNotifier(trafficListeners, LOG, mainThread));
        this.tracker = new SdkTracker(this.context, config);
        tracker.a();
        bus.register(new CnlBlockedHandler(new CnlSessionManager(bus, registry.get(CnlManager.class), config), config));
        stateListeners.add(new VpnNotificationManager(this.context, config));
        // Set last, so getInstance gives no core before its fields are set.
        instance = this;
    }

    public static SdkCore getInstance() {
        return instance;
    }

    /** The running session as the app sees it: its server (a), carrier (b) and transport (g). */
    public Task<VpnSessionInfo> session() {
        return service.store.load().onSuccessTask(bound -> ((VpnServiceHost) bound.getResult()).session()).onSuccess(session -> {
            VpnSessionInfo.Builder builder = new VpnSessionInfo.Builder();
            android.os.Bundle extras = session.getResult();
            if (extras != null) {
                // A missing key gives an empty string, not null. With no extras the builder keeps
                // its defaults.
                builder.a = extras.getString("server", "");
                builder.b = extras.getString("carrier", "");
                builder.g = extras.getString("transport", "");
            }
            return builder;
        }).onSuccess(app.sdk.support.SessionFactory.INSTANCE);
    }

    /** Ties the listeners to the service: each hears the current value, then every change. */
    public Task<Void> listenToService() {
        return service.store.load().onSuccess(bound -> {
            VpnServiceHost host = (VpnServiceHost) bound.getResult();
            host.listenState(stateCallback);
            host.listenTraffic(trafficCallback);
            // The same callback hears both states and errors.
            host.listenErrors(stateCallback);
            return null;
        });
    }

    /**
     * A Binder, so it can be handed to the service as a remote listener.
     */
    private static final class StateCallback extends Binder implements com.anchorfree.vpnsdk.vpnservice.RemoteVpnStateListener, RemoteVpnCallback {
        private final StateNotifier notifier;

        StateCallback(StateNotifier notifier) {
            this.notifier = notifier;
        }

        @Override
        public void d0(VpnState state) {
            notifier.onStateChanged(state);
        }

        @Override
        public void onError(Parcelable error) {
            // The error must be a StateParcel, or the cast throws ClassCastException.
            notifier.onError(((StateParcel) error).state);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static final class TrafficCallback extends Binder implements com.anchorfree.vpnsdk.vpnservice.RemoteTrafficListener {
        private final TrafficNotifier notifier;

        TrafficCallback(TrafficNotifier notifier) {
            this.notifier = notifier;
        }

        @Override
        public void M(long tx, long rx) {
            notifier.onTrafficUpdate(tx, rx);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
