/*
 * Runnable that bundles two untyped payloads with a kind code so one class can serve as two jobs.
 * Kind 0 reconnects through the reconnect manager, and every other kind hands an event to the
 * handler stored as a map entry's key.
 */
package vpn.network;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import java.util.Map;

import events.Event;
import events.EventHandler;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    @Override
    public final void run() {
        // Payload types must match the kind, because a mismatch fails with ClassCastException at
        // the casts below.
        switch (this.kind) {
            case 0: {
                final ReconnectManager reconnector = (ReconnectManager) first;
                final StartArguments endpoint = (StartArguments)second;
                final boolean connected = reconnector.networkMonitor.isConnected();
                String s = "a_reconnect";
                // With a live network it reconnects immediately; otherwise it waits until the
                // CONTEXTS filter sees a connected network, using the same reason tag.
                if (connected) {
                    reconnector.reconnectNow(endpoint, s);
                }
                else {
                    ReconnectManager.NetworkFilter filter = TransportContextLoader.CONTEXTS;
                    reconnector.waitForNetwork(endpoint, true, s, filter);
                }
                break;
            }
            default: {
                final Map.Entry entry = (Map.Entry)first;
                final Event event = (Event)second;
                final EventHandler handler = (EventHandler)entry.getKey();
                handler.handle(event);
                break;
            }
        }
    }
    public ActionTask(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
