package app.sdk.support;

public class ConnectionStateListener implements g4.a_2 {
    public final com.anchorfree.sdk.g0_2 controller;
    public final VpnStateHolder holder;

    public ConnectionStateListener(com.anchorfree.sdk.g0_2 controller, VpnStateHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public void a(Object stateObj) {
        u4.c1_2 state = (u4.c1_2) stateObj;
        u4.c1_2 prevState = holder.current.first;
        // Reload the session config once a connection drops back to idle
        if (prevState == u4.c1_2.CONNECTED && state == u4.c1_2.IDLE) {
            SessionEventTask continuation = new SessionEventTask(this, 0);
            com.anchorfree.sdk.k0_2.c().h.b().e(continuation, c3.k_2.i, null);
        }
    }

    @Override
    public void b(i4.n_2 error) {
    }
}
