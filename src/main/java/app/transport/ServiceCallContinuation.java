package app.transport;

import c3.i_2;
import c3.k_2;

import java.util.concurrent.Executor;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.a_2;

/**
 * Calls K on the service when the previous task finishes and ignores that task's result or error.
 */
public final class ServiceCallContinuation implements i_2 {
    public final a_2 service;

    @Override
    public final Object a(k_2 task) {
        a_2 service2 = this.service;
        Executor executor = AFVpnService.T;
        service2.K();
        return null;
    }

    public ServiceCallContinuation(a_2 service2) {
        this.service = service2;
    }
}
