/*
 * Reacts to bus events in two independent checks. A ParcelableVpnStatus whose status state is a
 * CnlBlockedException makes the config store record the current time. Any SessionEvent asks the
 * session manager to run its check.
 */
package app.sdk.support;

import com.anchorfree.sdk.exceptions.CnlBlockedException;

import java.util.Objects;

import events.SessionEvent;

public final class CnlBlockedHandler implements EventListener {

    public final com.anchorfree.sdk.CnlSessionManager sessionManager;
    public final com.anchorfree.sdk.SdkConfigStore sdk;

    public CnlBlockedHandler(com.anchorfree.sdk.CnlSessionManager sessionManager, com.anchorfree.sdk.SdkConfigStore sdk) {
        this.sessionManager = sessionManager;
        this.sdk = sdk;
    }

    @Override
    public final void onEvent(Object data) {
        // Runs before either type test, so a handler built with a null session manager throws on
        // every event, not only on session events.
        Objects.requireNonNull(sessionManager);
        if (data instanceof ParcelableVpnStatus) {
            ParcelableVpnStatus vpnStatus = ((ParcelableVpnStatus) data);
            // instanceof is false for a null state, so no separate null check is needed.
            if (vpnStatus.status.state instanceof CnlBlockedException) {
                sdk.recordCnlBlocked(System.currentTimeMillis());
            }
        }

        if (data instanceof SessionEvent) {
            sessionManager.check();
        }
    }
}
