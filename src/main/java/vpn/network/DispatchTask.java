/*
 * Runnable with a kind code and one untyped target. Kind 0 re-reads network state for a
 * DefaultNetworkMonitor and, only when it differs from the stored state, stores it and pushes it
 * to each subscriber; any other kind tells a VpnListener the VPN stopped.
 */
package vpn.network;

import java.util.Objects;

import app.transport.VpnListener;
import connectivity.NetworkState;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final DefaultNetworkMonitor networkEventJob2 = (DefaultNetworkMonitor) target;
                final NetworkState state = DefaultNetworkMonitor.readState(networkEventJob2.context);
                // An equal state ends the job without notifying anyone, so repeated platform
                // callbacks for the same state cause no duplicate notifications.
                if (!networkEventJob2.currentState.equals(state)) {
                    DefaultNetworkMonitor.LOG.debug(null, "Notify network changed from: %s to: %s", networkEventJob2.currentState, state);
                    // The new state is stored under the monitor's lock before any subscriber runs,
                    // so callbacks that read the monitor see the new value.
                    synchronized (networkEventJob2) {
                        networkEventJob2.currentState = state;
                    }
                    for (final DefaultNetworkMonitor.Subscriber subscriber : networkEventJob2.subscribers) {
                        try {
                            final NetworkState current = networkEventJob2.currentState;
                            Objects.requireNonNull(subscriber);
                            DefaultNetworkMonitor.LOG.debug(null, "Notify client with tag: %s about network change", subscriber.tag);
                            subscriber.callback.onNetworkChange(current);
                        }
                        catch (Throwable t) {
                            DefaultNetworkMonitor.LOG.warning(t);
                        }
                    }
                    break;
                }
                break;
            default:
                ((VpnListener)target).onStopped();
                break;
        }
    }
    public DispatchTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
