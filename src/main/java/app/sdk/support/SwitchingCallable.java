package app.sdk.support;

import com.anchorfree.sdk.SdkConfigStore;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.util.concurrent.Callable;

/**
 * One callable for two reads, chosen by kind: kind 0 returns the value stored under the manual
 * connected-ts key with 0L as the default, and any other kind returns the session's a field from
 * the VPN service host.
 */
public final class SwitchingCallable implements Callable {
    public final Object target;
    public final int kind;
    public SwitchingCallable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((SdkConfigStore) this.target).prefs.a("sdk:config:manual:connected-ts", 0L);
            default:
                return ((VpnServiceHost) this.target).service.session.a;
        }
    }
}
