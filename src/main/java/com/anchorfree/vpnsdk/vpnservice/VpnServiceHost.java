package com.anchorfree.vpnsdk.vpnservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.transport.ConnectTask;
import app.transport.DispatchTask;
import app.transport.FetchServerTask;
import app.transport.ProtectSocketTask;
import app.transport.ReadSessionTask;
import app.transport.ReconnectInfoRunnable;
import app.transport.RegisterStateListenerTask;
import app.transport.RegisterStatusListenerTask;
import app.transport.StopVpnTask;
import app.transport.SurfaceRunnable;
import app.transport.UnregisterCallbackTask;
import app.transport.VpnState;
import bolts.Task;
import callbacks.CompletableCallback;
import logging.Logger;
import vpn.network.ConnectionInfo;

/**
 * The binder that AFVpnService gives its clients in this process: each call runs on the service's
 * executor (AFVpnService.T).
 */
public class VpnServiceHost extends Binder implements ServiceStateSource {
    public final AFVpnService service;
    public final Logger A = new Logger("VpnServiceHost");

    public VpnServiceHost(AFVpnService service) {
        this.service = service;
    }

    @Override
    public VpnState getState() {
        // Answers at once on the caller's thread, unlike the calls below, which are queued on the
        // executor.
        return service.stateHolder.getState();
    }

    /** The listener gets the current state at once, then each change. */
    public void listenState(RemoteVpnStateListener listener) {
        // Only queued here, so this returns before the listener is registered.
        AFVpnService.EXECUTOR.execute(new RegisterStatusListenerTask(this, listener));
    }

    public void unlistenState(RemoteVpnStateListener listener) {
        AFVpnService.EXECUTOR.execute(new DispatchTask(this, listener, 0));
    }

    /** The listener gets the current traffic at once, then each update. */
    public void listenTraffic(RemoteTrafficListener listener) {
        AFVpnService.EXECUTOR.execute(new RegisterStateListenerTask(this, listener));
    }

    public void unlistenTraffic(RemoteTrafficListener listener) {
        AFVpnService.EXECUTOR.execute(new UnregisterCallbackTask(this, listener));
    }

    /** Starts the VPN to a location for a reason; the callback hears the outcome. */
    public void start(String location, String reason, Bundle extras, RemoteCompletableCallback callback) {
        // Returns at once; the callback hears the outcome later, from the executor.
        AFVpnService.EXECUTOR.execute(new ConnectTask(this, location, reason, extras, callback));
    }

    /** Stops the VPN for a reason; the callback hears the outcome. */
    public void stop(String reason, CompletableCallback callback, RemoteCompletableCallback listener) {
        AFVpnService.EXECUTOR.execute(new StopVpnTask(this, reason, callback, listener));
    }

    /** The callback hears each error of the VPN until it is forgotten. */
    public void listenErrors(RemoteVpnCallback callback) {
        // Registers at once on the calling thread, while forget is queued on the executor.
        service.callbackRegistry.callbacks.register(callback);
    }

    public void forget(RemoteVpnCallback callback) {
        AFVpnService.EXECUTOR.execute(new SurfaceRunnable(this, callback, 0));
    }

    public void setConnectionInfo(ConnectionInfo info) {
        AFVpnService.EXECUTOR.execute(new ReconnectInfoRunnable(this, info));
    }

    public Task<Integer> getServerIndex(String key) {
        // These return a task at once; the work runs on the executor and its result arrives
        // through the task.
        return Task.call(new FetchServerTask(this, key), AFVpnService.EXECUTOR);
    }

    public Task<Boolean> protect(ParcelFileDescriptor socket) {
        return Task.call(new ProtectSocketTask(this, socket), AFVpnService.EXECUTOR);
    }

    public Task<Bundle> session() {
        return Task.call(new ReadSessionTask(this), AFVpnService.EXECUTOR);
    }
}
