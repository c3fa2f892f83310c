/*
 * Drives the VPN through the service host that the remote store loads. start saves the transports
 * config and then the session config on store.executor, loads the bound host, picks the transport,
 * packs it into the extras and calls the host's start. stop calls the host's stop. The outcome
 * reaches the caller on the callbacks executor, either through Completion or through
 * SessionEventTask when a step of the chain fails.
 */
package com.anchorfree.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.sdk.support.ConnectedTimestampCallable;
import app.sdk.support.SessionConfigSaver;
import app.sdk.support.SessionEventTask;
import app.sdk.support.TransportsConfigTask;
import app.transport.StateParcel;
import bolts.Task;
import callbacks.CompletableCallback;
import errors.VpnError;
import instantiation.ClassSpec;
import logging.Logger;
import sdk.VpnControl;
import settings.TransportDescriptor;

/**
 * The SDK's VPN control: start(config, callback) starts the VPN for a session config,
 * stop(reason, callback) stops it. The session and the SDK's transports are saved, then the VPN
 * service is asked; callbacks run on the callbacks executor. The user's ("m_ui") start and stop
 * keep the manual-connect time. The access gate is the caller's: the service connects only with the
 * backend's credentials.
 */
public class SdkVpnControl implements VpnControl {
    /**
     * This list has one entry, and start falls back to element 0. The list must never be empty.
     */
    public static final List<TransportDescriptor> TRANSPORTS =
            Collections.singletonList(new TransportDescriptor("hydra", new ClassSpec<>(BlstTransportFactory.class.getName())));
    public final Logger logger = new Logger("VpnControl");
    public final ServiceAccess service;
    public final Executor callbacks;
    private final SdkConfigStore store;
    private final ClientInfo clientInfo;

    public SdkVpnControl(ServiceAccess service, SdkConfigStore store, ClientInfo clientInfo, Executor callbacks) {
        this.service = service;
        this.store = store;
        this.clientInfo = clientInfo;
        this.callbacks = callbacks;
    }

    public void start(SessionConfig config, CompletableCallback callback) {
        // Only a start whose reason is "m_ui" records the connect time when it completes.
        CompletableCallback onExecutor = onExecutor(callback, "m_ui".equals(config.reason));
        // Each onSuccessTask step runs only if the step before it succeeded. A fault skips the
        // remaining steps and reaches the final continueWith.
        Task.call(new TransportsConfigTask(store, TRANSPORTS), store.executor)
                .onSuccessTask(saved -> Task.call(new SessionConfigSaver(store, config, clientInfo), store.executor))
                .onSuccessTask(saved -> service.store.load())
                .onSuccess(bound -> {
                    // The descriptor whose id equals the config's transport is chosen. For
                    // example, a transport of "openvpn" matches nothing and falls back to "hydra".
                    TransportDescriptor transport = null;
                    for (TransportDescriptor descriptor : TRANSPORTS) {
                        if (descriptor.getId().equals(config.getTransport())) transport = descriptor;
                    }
                    if (transport == null) transport = TRANSPORTS.get(0);
                    // The service gets three extras: a session JSON naming only the transport id,
                    // the descriptor as JSON, and the carrier id.
                    Bundle extras = new Bundle();
                    extras.putString("extra:session", store.gson.toJson(new settings.SessionConfig(new settings.SessionConfig.Connection(transport.getId()))));
                    extras.putString("extra:transportid", store.gson.toJson(transport));
                    extras.putString("carrier", clientInfo.getCarrierId());
                    ((VpnServiceHost) bound.getResult()).start(config.location, config.reason, extras, new Completion(onExecutor));
                    return null;
                })
                .continueWith(new SessionEventTask(onExecutor, 1));
    }

    public void stop(String reason, CompletableCallback callback) {
        // A user stop stores 0 as the manual-connect time. The task is started but not awaited.
        if ("m_ui".equals(reason)) Task.call(new ConnectedTimestampCallable(store, 0L), store.executor);
        // Passing false means a stop never records a connect time on completion.
        CompletableCallback onExecutor = onExecutor(callback, false);
        service.store.load().onSuccess(bound -> {
            ((VpnServiceHost) bound.getResult()).stop(reason, onExecutor, new Completion(onExecutor));
            return null;
        }).continueWith(new SessionEventTask(onExecutor, 1));
    }

    /** The callback on e; a user's start that completes records its time as the manual connect. */
    private CompletableCallback onExecutor(CompletableCallback callback, boolean userStart) {
        return new CompletableCallback() {
            @Override
            public void complete() {
                // The timestamp task is started before the callback is posted, and nothing waits
                // for it.
                if (userStart) Task.call(new ConnectedTimestampCallable(store, System.currentTimeMillis()), store.executor);
                // The callback is posted to the callbacks executor instead of running on the
                // completing thread.
                callbacks.execute(callback::complete);
            }

            @Override
            public void error(VpnError error) {
                callbacks.execute(() -> callback.error(error));
            }
        };
    }

    /** The service's remote callback for a call of this control. */
    static final class Completion extends Binder implements com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback {
        private final CompletableCallback callback;

        Completion(CompletableCallback callback) {
            this.callback = callback;
        }

        @Override
        public void K() {
            callback.complete();
        }

        @Override
        public void a4(Parcelable error) {
            // The error parcel is cast to StateParcel, and its state field is the VpnError passed
            // on.
            callback.error(((StateParcel) error).state);
        }

        @Override
        public IBinder asBinder() {
            // The class extends Binder, so it is its own binder.
            return this;
        }
    }
}
