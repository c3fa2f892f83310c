package network;

import java.util.concurrent.TimeUnit;

import http.TransportConnectTask;

/**
 * The trackers' HTTP settings: 30 s to connect, read and write.
 */
public final class ClientSetup {
    private ClientSetup() {
    }

    public static void configure(TransportConnectTask.Builder builder) {
        // These are limits per step, not in total, so a steady upload may run past 30 s.
        builder.client.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
    }
}
