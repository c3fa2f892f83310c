/*
 * Base for VPN transports: subclasses implement connect, disconnect, getType and getName, and
 * report events back through the notify methods, which pass each event to every registered
 * VpnListener in turn. Optional operations (prepare, start, handleCommand, getIndex and getCount)
 * throw UnsupportedOperationException unless a subclass overrides them. The other hooks left empty
 * here, such as init, onRestore and onNotify, do nothing by default.
 */
package app.transport;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import errors.VpnStartException;
import transport.TransportError;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import local.LocalTransport;
import logs.LogEntry;
import config.VpnConfig;

public abstract class AbstractVpnTransport {
    /**
     * Copy-on-write list, so a listener added or removed while a notify loop runs does not disturb
     * that loop, which keeps iterating the snapshot it started with. Duplicates are allowed, and a
     * listener added twice is notified twice.
     */
    public List<VpnListener> listeners = new CopyOnWriteArrayList<>();

    public void init() {
    }

    public void addListener(VpnListener vpnListener) {
        this.listeners.add(vpnListener);
    }

    public abstract void connect(VpnConfig startParams, VpnEventMarker vpnEventMarker) throws InvalidTransportException, VpnStartException;

    public abstract void disconnect();

    public abstract ConnectionAttempt getType();

    public int getIndex(String str) {
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        throw new UnsupportedOperationException();
    }

    public abstract String getName();

    public List<LogEntry> getLogs() {
        return Collections.emptyList();
    }

    public boolean isRemote() {
        // Remote means any transport that is not a LocalTransport or a subclass of it.
        return !(this instanceof LocalTransport);
    }

    /**
     * Unlike the other notify methods this one is not final, so a subclass may override it.
     */
    public void notifyStopped() {
        for (VpnListener vpnListener : this.listeners) {
            vpnListener.onStopped();
        }
    }

    public final void notifyError(TransportError error) {
        for (VpnListener vpnListener : this.listeners) {
            vpnListener.onError(error);
        }
    }

    public final void notifyTraffic(long first, long second) {
        for (VpnListener vpnListener : this.listeners) {
            vpnListener.onTraffic(first, second);
        }
    }

    public final void notifyExtra(Parcelable parcelable) {
        for (VpnListener vpnListener : this.listeners) {
            vpnListener.onExtraData(parcelable);
        }
    }

    public void handleCommand(int code, Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    public void prepare(VpnConfig startParams) {
        throw new UnsupportedOperationException();
    }

    public void start() {
        throw new UnsupportedOperationException();
    }

    public void onRestore(Bundle bundle) {
    }

    /** No-op by default: a transport that can change its config while connected overrides this. */
    public void updateConfig(VpnConfig config) {
    }

    public void onNotify(String first, String second) {
    }

    /** No-op by default, like onRestore. */
    public void refresh() {
    }

    public void removeListener(VpnListener vpnListener) {
        this.listeners.remove(vpnListener);
    }
}
