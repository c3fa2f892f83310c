/*
 * Five small continuations, chosen by the type code; each casts target to the type its branch
 * needs. Type 0 checks whether any listed client's carrier has stored CNL configs and yields a
 * Boolean. Type 1 reads a Boolean result to decide between fetching the remote config and
 * returning a placeholder. Types 2 and 3 push traffic stats to a listener and an attempt into a
 * session builder. The remaining type sets up a reconnect that waits for a network.
 */
package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

import app.transport.ConnectionAttempt;
import app.transport.TrafficStats;
import vpn.network.StartArguments;
import vpn.network.TransportContextLoader;
import callbacks.TrafficListener;
import remote.ConfigResponse;
import bolts.Continuation;
import bolts.Task;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CarrierCheckContinuation implements Continuation {
    public final int type;
    public final Object target;

    public CarrierCheckContinuation(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 0:
                com.anchorfree.sdk.CnlSessionManager carrierHelper = (com.anchorfree.sdk.CnlSessionManager) this.target;
                Objects.requireNonNull(carrierHelper);
                // Returns TRUE as soon as one carrier has at least one config. A null list, an
                // empty list or no matching carrier gives FALSE. Example: carrier A with 0 configs
                // and carrier B with 2 configs; the loop passes A, stops at B and returns TRUE.
                List<ClientInfo> list = (List) task.getResult();
                if (list != null) {
                    Iterator<ClientInfo> it = list.iterator();
                    do {
                        if (!it.hasNext()) {
                            return Boolean.FALSE;
                        }
                    } while (carrierHelper.cnlManager.repository.loadForCarrier(it.next().getCarrierId()).size() <= 0);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 1:
                RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.target;
                Objects.requireNonNull(remoteConfigLoader);
                Task configTask;
                // Only an explicit TRUE result starts a fetch; null or FALSE skips it.
                if (task.getResult() != null && (Boolean) task.getResult()) {
                    com.anchorfree.sdk.ConfigBackend configSource = remoteConfigLoader.b;
                    Objects.requireNonNull(configSource);
                    com.anchorfree.sdk.TaskCallbacks.TaskCallback<ConfigResponse> callback = new com.anchorfree.sdk.TaskCallbacks.TaskCallback<>();
                    configSource.a.fetch(callback);
                    // The fetched response is handled by ConfigTaskContinuation type 0 on the
                    // loader's f executor, which stores it or falls back to the cache.
                    configTask = callback.c().continueWith(new ConfigTaskContinuation(remoteConfigLoader, 0), remoteConfigLoader.f, null);
                } else {
                    // With no fetch, an empty response with code 200 is returned.
                    // ConfigTaskContinuation uses the same placeholder when nothing is cached.
                    configTask = Task.forResult(new ConfigResponse("", 200));
                }
                return configTask;
            case 2:
                TrafficListener trafficListener = (TrafficListener) this.target;
                TrafficStats trafficStats = (TrafficStats) task.getResult();
                // A null stats result is ignored, so the listener is only called with real byte
                // counts.
                if (trafficStats != null) {
                    trafficListener.onTrafficUpdate(trafficStats.bytesTx, trafficStats.bytesRx);
                }
                return null;
            case 3:
                com.anchorfree.sdk.VpnSessionInfo.Builder builder = (com.anchorfree.sdk.VpnSessionInfo.Builder) this.target;
                ConnectionAttempt attempt = (ConnectionAttempt) task.getResult();
                if (attempt != null) {
                    // A null attempt leaves any earlier builder.c in place. The builder is
                    // returned either way, so the next step can keep filling it.
                    builder.c = attempt;
                }
                return builder;
            default:
                // The start arguments are the target here; they are passed both to j and to the
                // network wait.
                StartArguments connectionListener = (StartArguments) this.target;
                com.anchorfree.vpnsdk.reconnect.ReconnectManager reconnectManager = ((com.anchorfree.vpnsdk.reconnect.ReconnectManager) task.getResult());
                Objects.requireNonNull(reconnectManager);
                // The arguments are kept first, then the reconnect waits for a connected network with
                // "m_system".
                reconnectManager.j(connectionListener);
                reconnectManager.waitForNetwork(connectionListener, true, "m_system", TransportContextLoader.CONTEXTS);
                return null;
        }
    }
}
