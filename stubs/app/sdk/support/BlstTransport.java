// Stand-in for the VPN vendor's native tunnel (its BLST/Hydra transport), a device-level component that can't be
// had. connect reports connected at once through the listeners' onStopped, as the SDK reads it; packets that it is
// given are counted, reported to the listeners as traffic and posted to the VPN backend's traffic route (the
// vpn_backend_url setting) under the connected user's token; disconnect stops it; failWith raises a transport error.
// It needs no tunnel file descriptor.
package app.sdk.support;

import android.content.Context;
import android.os.Bundle;

import com.renrorel.screenstream.screenmirror.R;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

import app.repo.TransportRepository;
import app.transport.AbstractVpnTransport;
import app.transport.ConnectionAttempt;
import app.transport.ConnectionInfo;
import app.transport.VpnEventMarker;
import app.transport.VpnState;
import app.vpn.RouteResolver;
import app.vpn.TransportStore;
import config.VpnConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import transport.TransportError;

public class BlstTransport extends AbstractVpnTransport {
    private final Context context;
    private final ExecutorService executor;
    private final OkHttpClient http = new OkHttpClient();
    private volatile Bundle session;
    private long tx;
    private long rx;

    public BlstTransport(Context context, TransportRepository repository, RouteResolver credentials, TransportStore store, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void connect(VpnConfig config, VpnEventMarker marker) {
        session = config.extras;
        tx = 0;
        rx = 0;
        notifyStopped();
    }

    @Override
    public void disconnect() {
        session = null;
    }

    @Override
    public ConnectionAttempt getType() {
        Bundle connected = session;
        if (connected == null) return ConnectionAttempt.empty();
        String server = connected.getString("server", "");
        return new ConnectionAttempt(VpnState.CONNECTED, Collections.singletonList(new ConnectionInfo(server, Collections.singletonList(server))));
    }

    @Override
    public String getName() {
        return "hydra";
    }

    /** Packets that went through the tunnel, in bytes sent and received. */
    public void onPackets(long sent, long received) {
        Bundle connected = session;
        if (connected == null) return;
        synchronized (this) {
            tx += sent;
            rx += received;
            notifyTraffic(tx, rx);
        }
        String token = connected.getString("username");
        executor.execute(() -> {
            Request request = new Request.Builder().url(context.getString(R.string.vpn_backend_url) + "/vpn/traffic")
                    .post(new FormBody.Builder().add("access_token", String.valueOf(token)).add("bytes", String.valueOf(sent + received)).build())
                    .build();
            try (Response ignored = http.newCall(request).execute()) {
            } catch (java.io.IOException e) {
                notifyError(new TransportError(191, "traffic report failed"));
            }
        });
    }

    /** The tunnel fails with a transport error code. */
    public void failWith(int code) {
        notifyError(new TransportError(code, "transport error " + code));
    }
}
