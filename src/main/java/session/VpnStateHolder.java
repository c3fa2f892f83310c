package session;

import app.transport.VpnState;

/**
 * The VPN's current state in the service; a start marks it starting until the state settles, and
 * each start counts an attempt.
 */
public class VpnStateHolder {
    public volatile VpnState state = VpnState.IDLE;
    public volatile int attempt;
    private volatile boolean starting;

    public VpnState getState() {
        return state;
    }

    public boolean isStarting() {
        // True from markStarting until set() gives a non-connecting state, and during any
        // connecting state.
        return starting || state == VpnState.CONNECTING_PERMISSIONS || state == VpnState.CONNECTING_CREDENTIALS
                || state == VpnState.CONNECTING_VPN;
    }

    public boolean isStarted() {
        return state == VpnState.CONNECTED;
    }

    public synchronized void markStarting() {
        starting = true;
        // Counts every start, including one made while another start is still running.
        attempt++;
    }

    public synchronized void set(VpnState state) {
        this.state = state;
        // Only a state outside the three connecting ones, such as CONNECTED or IDLE, clears
        // starting.
        if (state != VpnState.CONNECTING_PERMISSIONS && state != VpnState.CONNECTING_CREDENTIALS && state != VpnState.CONNECTING_VPN) {
            starting = false;
        }
    }
}
