package probe;

import android.content.Context;

import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import bolts.Task;
import okhttp3.OkHttpClient;

/**
 * A check of the network: a() is the HTTP client that probes with, d() resolves the probe URL's
 * host to its addresses. Factory makes the probes.
 */
public class NetworkProbe {
    public final Context context;
    public final String url;
    private final OkHttpClient client = new OkHttpClient();

    public NetworkProbe(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public OkHttpClient a() {
        return client;
    }

    public Task<List<String>> d() {
        return Task.callInBackground(() -> {
            List<String> addresses = new ArrayList<>();
            // The DNS lookup blocks, so it runs in the background; an unknown host faults the task
            // with UnknownHostException.
            for (InetAddress address : InetAddress.getAllByName(URI.create(url).getHost())) addresses.add(address.getHostAddress());
            return addresses;
        });
    }

    public static String describe(List<String> addresses) {
        // An empty list gives an empty string.
        return String.join(", ", addresses);
    }

    public static String summarize(List<String> addresses) {
        // 1 gives "1 address" and 0 gives "0 addresses".
        return addresses.size() + (addresses.size() == 1 ? " address" : " addresses");
    }

    public interface Factory {
    }
}
