/*
 * Tests the VPN transport layer under Robolectric: a SwitchableTransport that resolves transport
 * ids to factories and forwards events to listeners, the network monitor, the reconnect manager,
 * and parcelling a session config. Before each test, setUp starts the init provider and a
 * VpnBackendServer on the app's backend URL, and tearDown stops that server afterwards. get()
 * reads from that server, so the traffic test can log in and check its counts. switchable() and
 * start() build a fresh transport and its VpnConfig bundle. await() polls for conditions that
 * background executors make true later.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.sdk.BlstTransportInitProvider;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.google.gson.Gson;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.sdk.support.BlstTransport;
import app.sdk.support.ParcelableWrapper;
import app.sdk.support.TransportsConfigTask;
import bolts.Task;
import config.VpnConfig;
import connectivity.CapabilitiesNetworkState;
import connectivity.NetworkState;
import factory.TransportLoader;
import instantiation.ClassSpec;
import rules.TrafficRule;
import settings.TransportDescriptor;
import standin.VpnBackendServer;
import vpn.network.ActionTask;
import vpn.network.DefaultNetworkMonitor;
import vpn.network.NetworkFilters;
import vpn.network.StartArguments;
import vpn.network.TransportContextLoader;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    /**
     * Transport id "hydra" paired with the factory class name that SwitchableTransport has to
     * resolve; the connect, restore and config tests all use it.
     */
    private static final TransportDescriptor HYDRA = new TransportDescriptor("hydra", new ClassSpec<>("com.anchorfree.sdk.BlstTransportFactory"));
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Config store with its own single-thread executor, backed by prefs on the test app; the
     * restore test writes the transport list through this executor.
     */
    private final com.anchorfree.sdk.SdkConfigStore store = new com.anchorfree.sdk.SdkConfigStore(Executors.newSingleThreadExecutor(), new com.anchorfree.sdk.PrefsStoreImpl(app));
    private final Gson gson = new Gson();
    /**
     * Backend server for the current test; every setUp replaces it.
     */
    private VpnBackendServer server;

    @Before
    public void setUp() throws Exception {
        // The host starts the manifest's providers; Robolectric only starts them on demand.
        Robolectric.setupContentProvider(BlstTransportInitProvider.class);
        // Listens on the vpn_backend_url string, the same base URL that get() builds its requests
        // from.
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
    }

    @After
    public void tearDown() {
        // Stopped after each test; setUp starts a new one for the next test.
        server.stop();
    }

    /**
     * Checks the condition every 10 ms for up to 10 s and returns as soon as it holds. It then
     * asserts the condition once more, so a condition that never turns true fails the test instead
     * of hanging it.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Plain GET on the backend URL plus path, with the body decoded as UTF-8; try-with-resources
     * closes the stream even if reading fails.
     */
    private String get(String path) throws Exception {
        java.net.URL url = new java.net.URL(app.getString(R.string.vpn_backend_url) + path);
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Each call builds a new transport with its own loader, so tests never share a current
     * transport.
     */
    private SwitchableTransport switchable() {
        return new SwitchableTransport(new TransportLoader(app), new com.anchorfree.sdk.BundleSessionReader(gson), store, null, null, null);
    }

    /**
     * Builds the connect config: the descriptor goes under extra:transportid as Gson JSON, the
     * token as username and the local address as server.
     */
    private VpnConfig start(TransportDescriptor transport, String token) {
        Bundle extras = new Bundle();
        extras.putString("extra:transportid", gson.toJson(transport));
        extras.putString("username", token);
        extras.putString("server", "127.0.0.1");
        return new VpnConfig(extras, 5000);
    }

    @Test
    public void transportIdsResolveToTheirFactoriesOrFail() throws Exception {
        SwitchableTransport transport = switchable();
        // Connecting with the hydra descriptor has to load its factory, so current becomes a
        // BlstTransport and the state reaches CONNECTED.
        transport.connect(start(HYDRA, "t"), null);
        assertTrue(transport.current instanceof BlstTransport);
        assertEquals("hydra", transport.getName());
        assertEquals(VpnState.CONNECTED, transport.getType().state);
        // An id whose factory class doesn't exist must make connect throw
        // InvalidTransportException; reaching the next line means it connected, and the test
        // fails.
        try {
            switchable().connect(start(new TransportDescriptor("wireguard", new ClassSpec<>("no.such.Factory")), "t"), null);
            throw new AssertionError("an unknown transport connected");
        } catch (InvalidTransportException expected) {
        }
    }

    @Test
    public void switchableTransportForwardsConnectTrafficAndErrorsOnTheListenersExecutor() throws Exception {
        // Writes the transport list through the store's own executor and waits, so the list is
        // saved before onRestore reads it.
        Task.call(new TransportsConfigTask(store, Collections.singletonList(HYDRA)), store.executor).waitForCompletion();
        SwitchableTransport transport = switchable();
        Bundle saved = new Bundle();
        // Saved session whose connection transport is hydra; onRestore is expected to build that
        // transport before any connect.
        saved.putString("extra:session", "{\"connection\":{\"transport\":\"hydra\"}}");
        transport.onRestore(saved);
        AbstractVpnTransport restored = transport.current;
        assertTrue(restored instanceof BlstTransport);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Submitting a task to the single-thread executor returns its one worker thread, so
        // callbacks can later be checked against it.
        Thread listenerThread = executor.submit(Thread::currentThread).get();
        List<String> heard = new CopyOnWriteArrayList<>();
        // ThreadedCallback wraps the listener together with the executor. Each callback adds an
        // entry, and the stop entry also records whether it ran on the executor thread.
        transport.addListener(new ThreadedCallback(new VpnListener() {
            @Override
            public void onError(transport.TransportError error) {
                heard.add("error " + error.code);
            }

            @Override
            public void onExtraData(Parcelable parcelable) {
            }

            @Override
            public void onStopped() {
                heard.add("connected" + (Thread.currentThread() == listenerThread ? " on executor" : ""));
            }

            @Override
            public void onTraffic(long tx, long rx) {
                heard.add("tx " + tx + " rx " + rx);
            }
        }, executor));

        // Logs in to the backend for a real access token, so the traffic count for that user can
        // be read back.
        String token = gson.fromJson(get("/user/login?carrier=screenmirror_free"), com.google.gson.JsonObject.class).get("access_token").getAsString();
        transport.connect(start(HYDRA, token), null);
        // connect has to keep the transport that onRestore built rather than load a new one.
        assertSame("the restored transport is reused", restored, transport.current);
        BlstTransport tunnel = (BlstTransport) transport.current;
        // The simulated counts and error drive the callbacks in order: 100 sent and 200 received,
        // then error 181, which fixes the order of the expected list.
        tunnel.onPackets(100, 200);
        tunnel.failWith(181);
        // The callbacks arrive on the executor, so the test waits for all three before comparing.
        await(() -> heard.size() == 3);
        assertEquals(Arrays.asList("connected on executor", "tx 100 rx 200", "error 181"), heard);
        // The server's traffic_used for this token should reach 100 + 200 = 300; a failed request
        // counts as not yet, and polling goes on.
        await(() -> {
            try {
                return get("/user/traffic?access_token=" + token).contains("\"traffic_used\":300");
            } catch (Exception e) {
                return false;
            }
        });
        transport.disconnect();
        assertEquals(VpnState.IDLE, transport.getType().state);
    }

    @Test
    public void networkMonitorReportsRealChangesOnly() throws Exception {
        // A disconnected Wi-Fi network is made the active one before any callback fires, so each
        // callback reads that same disconnected state.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        DefaultNetworkMonitor monitor = new DefaultNetworkMonitor(app, Executors.newSingleThreadScheduledExecutor());
        List<NetworkState> changes = new CopyOnWriteArrayList<>();
        monitor.registerCallback("test", changes::add);
        // The monitor registers a system NetworkCallback when it is built; the test drives that
        // callback by hand.
        ConnectivityManager.NetworkCallback systemCallback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // onLost and onUnavailable both see the disconnected state, and the pair is expected to
        // yield a single change.
        systemCallback.onLost(null);
        systemCallback.onUnavailable();
        await(() -> changes.size() == 1);
        assertFalse(monitor.isConnected());
        // onAvailable, with the active info still disconnected, gives the same state again; the
        // sleep gives any delayed report time to arrive before the count is checked.
        systemCallback.onAvailable(null);
        Thread.sleep(1500);
        assertEquals("the same state again is no change", 1, changes.size());
        // The disconnected state must not match the transport contexts filter.
        assertFalse(TransportContextLoader.CONTEXTS.matches(changes.get(0)));

        // FILTER_A is checked directly on capability states: a captive-portal network is rejected
        // and one with no capabilities is accepted.
        NetworkCapabilities captive = ShadowNetworkCapabilities.newInstance();
        shadowOf(captive).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        assertFalse(NetworkFilters.FILTER_A.matches(new CapabilitiesNetworkState(null, captive)));
        assertTrue(NetworkFilters.FILTER_A.matches(new CapabilitiesNetworkState(null, ShadowNetworkCapabilities.newInstance())));
    }

    @Test
    public void reconnectWaitsForTheNetworkThenCountsTheAttempt() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // No connected network at the start, so the first reconnect has to wait.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        DefaultNetworkMonitor monitor = new DefaultNetworkMonitor(app, Executors.newSingleThreadScheduledExecutor());
        List<String> reconnects = new CopyOnWriteArrayList<>();
        // The reconnect callback records the location, the reason message and the attempt number
        // it receives.
        ReconnectManager manager = new ReconnectManager(monitor, (arguments, reason, attempt) ->
                reconnects.add(arguments.location + " " + reason.getMessage() + " #" + attempt), Executors.newSingleThreadExecutor());
        StartArguments dropped = new StartArguments("US", "hydra", new Bundle());

        // With no network the task only schedules a reconnection: nothing is recorded and the
        // attempt count stays at 0.
        new ActionTask(manager, dropped, 0).run();
        assertTrue("no network: it waits", manager.reconnectionScheduled);
        assertTrue(reconnects.isEmpty());

        // Making the active network connected and firing onAvailable on the monitor's callback
        // releases the waiting reconnect, which runs as attempt #0 and clears the scheduled flag.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(null);
        await(() -> manager.attempts == 1);
        assertEquals(Collections.singletonList("US a_reconnect #0"), reconnects);
        assertFalse(manager.reconnectionScheduled);

        // With the network already up, a second task reconnects without waiting and gets attempt
        // number #1.
        new ActionTask(manager, dropped, 0).run();
        await(() -> manager.attempts == 2);
        assertEquals("connected: at once", "US a_reconnect #1", reconnects.get(1));
    }

    @Test
    public void sessionConfigWithRulesCrossesAParcel() {
        // The builder sets location, reason, primary transport, one fallback transport and a
        // domain rule, so each of these fields is checked after the round trip.
        SessionConfig.Builder builder = new SessionConfig.Builder().withLocation("DE");
        builder.reason = "m_ui";
        builder.transport = "hydra";
        builder.transports.add("openvpn_tcp");
        builder.rules.add(TrafficRule.Builder.create().forDomains(Arrays.asList("*facebook.com", "*wtfismyip.com")));
        Parcel parcel = Parcel.obtain();
        // The Parcel writes and reads the ParcelableWrapper, not the SessionConfig itself.
        parcel.writeParcelable(new ParcelableWrapper(builder.build()), 0);
        // Rewinds to the start; without it readParcelable would begin after the data just written.
        parcel.setDataPosition(0);
        SessionConfig copy = ((ParcelableWrapper) parcel.readParcelable(ParcelableWrapper.class.getClassLoader())).config;
        assertEquals("DE", copy.location);
        assertEquals("hydra", copy.getTransport());
        assertEquals(Collections.singletonList("openvpn_tcp"), copy.transports);
        assertEquals("m_ui", copy.reason);
        assertEquals(Arrays.asList("*facebook.com", "*wtfismyip.com"), copy.rules.get(0).domains);
    }
}
