/*
 * A single Bolts continuation whose behaviour depends on the kind number given at construction,
 * with owner cast to a different type in each branch. Kind 0 passes on a config response from the
 * previous task. If that result is null, it starts a new request and chains a
 * CarrierCheckContinuation built with 1 on the loader's executor. Kind 1 fills a
 * VpnSessionInfo.Builder from the JSON extras of start arguments, or with empty defaults. Any
 * other kind logs the start arguments for an always-on start and, if there are any, hands them to
 * the service's reconnect manager.
 */
package app.sdk.support;

import bolts.Task;
import bolts.Continuation;
import tasks.TaskExecutors;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

/**
 * kind must match the runtime type of owner, because each branch casts owner without checking and
 * a mismatch throws ClassCastException.
 */
public final class ActionDispatcher implements Continuation {
    public final int kind;
    public final Object owner;

    public ActionDispatcher(Object user, int i) {
        this.kind = i;
        this.owner = user;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0: {
                RemoteConfigLoader loader = (RemoteConfigLoader) owner;
                Objects.requireNonNull(loader);
                // A null result means no response was available, so a new request is made and the
                // chained task is returned instead of the null.
                if (task.getResult() == null) {
                    com.anchorfree.sdk.ConfigBackend userService = loader.b;
                    Objects.requireNonNull(userService);
                    com.anchorfree.sdk.TaskCallbacks.TaskCallback<Boolean> f = new com.anchorfree.sdk.TaskCallbacks.TaskCallback<>();
                    userService.a.g(f);
                    CarrierCheckContinuation continuation11 = new CarrierCheckContinuation(loader, 1);
                    return f.c().continueWithTask(continuation11, loader.f, null);
                }
                // A non-null response is wrapped in an already completed task, so both paths
                // return a Task.
                remote.ConfigResponse hydraResponse = (remote.ConfigResponse) task.getResult();
                return Task.forResult(hydraResponse);
            }
            case 1: {
                com.anchorfree.sdk.VpnSessionInfo.Builder reg = (com.anchorfree.sdk.VpnSessionInfo.Builder) owner;
                com.google.gson.Gson reader = new com.google.gson.Gson();
                vpn.network.StartArguments regResp = (vpn.network.StartArguments) task.getResult();
                if (regResp != null) {
                    Bundle regExtras = regResp.extras;
                    // Each value is stored as a JSON string under a fixed key in the extras and
                    // decoded with Gson, and a missing key falls back to the empty string.
                    TransportFactoriesHolder transportParams = reader.fromJson(regExtras.getString("key:transport:factories", ""), TransportFactoriesHolder.class);
                    config.Credentials credentialsParam = reader.fromJson(regExtras.getString("params:credentials", ""), config.Credentials.class);
                    ClientInfo client = reader.fromJson(regExtras.getString("extra:client:info", ""), ClientInfo.class);
                    reg.e = transportParams.sessionConfig();
                    reg.a = regResp.location;
                    reg.h = client;
                    reg.b = client.getCarrierId();
                    reg.g = transportParams.sessionConfig().getTransport();
                    reg.f = credentialsParam;
                } else {
                    reg.e = SessionConfig.empty();
                    reg.a = "";
                    reg.g = "";
                    reg.f = null;
                }
                return reg;
            }
            default: {
                AFVpnService service = (AFVpnService) owner;
                // Failures while reading the result or scheduling are caught and logged, so this
                // continuation ends with null instead of faulting.
                try {
                    vpn.network.StartArguments args = (vpn.network.StartArguments) task.getResult();
                    if (args != null) {
                        service.logger.debug(null, "Got start arguments " + args);
                        CarrierCheckContinuation continuation4 = new CarrierCheckContinuation(args, 4);
                        // The reconnect manager is wrapped in a completed task so that
                        // CarrierCheckContinuation kind 4 runs on the calling thread with the
                        // start arguments.
                        Task.forResult(service.reconnectManager).continueWith(continuation4, TaskExecutors.IMMEDIATE, null);
                    } else {
                        service.logger.debug(null, "No start arguments for vpn always on");
                    }
                } catch (Throwable e) {
                    service.logger.error(e, "");
                }
                return null;
            }
        }
    }
}
