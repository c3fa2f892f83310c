/*
 * Runs the SDK support classes against a local VpnBackendServer at the app's backend URL, using
 * real preference storage, a config store and an event bus. Tests run savers on the config store's
 * executor and block on the returned Task. They then read raw preference keys back, or inspect
 * events the bus posted into posted. setUp starts the server, registers the init provider and
 * subscribes posted to the bus. tearDown stops the server and clears RemoteConfigLoader.h so
 * stored state does not carry into the next test.
 */
package app.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.gson.Gson;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.notify.StateNotifier;
import app.notify.TrafficNotifier;
import app.notify.VpnCallNotifier;
import app.transport.VpnState;
import bolts.Task;
import callbacks.TrafficListener;
import callbacks.VpnStateListener;
import core.VpnErrorEvent;
import core.VpnStateEvent;
import errors.VpnError;
import events.SessionEvent;
import logging.Logger;
import remote.ConfigResponse;
import sdk.VpnSdk;
import standin.VpnBackendServer;

@RunWith(RobolectricTestRunner.class)
public class ClientInfrastructureTest {
    /**
     * The same carrier id keys the client, the config repository and the network-list lookup, so
     * all three must match.
     */
    private static final String CARRIER = "screenmirror_free";
    private final Application app = RuntimeEnvironment.getApplication();
    private final com.anchorfree.sdk.PrefsStoreImpl prefs = new com.anchorfree.sdk.PrefsStoreImpl(app);
    private final com.anchorfree.sdk.SdkConfigStore config = new com.anchorfree.sdk.SdkConfigStore(Executors.newSingleThreadExecutor(), prefs);
    private final com.anchorfree.sdk.SdkEventBus bus = new com.anchorfree.sdk.SdkEventBus(app);
    /**
     * Collects every event the bus posts. A thread-safe list is used because posts come from
     * executor threads.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private String url;
    private VpnBackendServer server;

    @Before
    public void setUp() throws Exception {
        url = app.getString(R.string.vpn_backend_url);
        server = new VpnBackendServer(url).start();
        Robolectric.setupContentProvider(SdkInitProvider.class, "com.renrorel.screenstream.screenmirror.sdk-init");
        bus.register(posted::add);
    }

    @After
    public void tearDown() {
        server.stop();
        RemoteConfigLoader.h.clear();
    }

    /**
     * Points the client at the local server so backend calls in these tests reach it.
     */
    private ClientInfo client(String carrier) {
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.carrierId = carrier;
        builder.urls.add(url);
        return builder.build();
    }

    /**
     * Fails the test if the task takes more than 10 seconds. Otherwise it returns the result,
     * which is null if the task faulted.
     */
    private static <T> T done(Task<T> task) throws InterruptedException {
        assertTrue(task.waitForCompletion(10, TimeUnit.SECONDS));
        return task.getResult();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, then asserts the condition one last time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void configsRoundTripThroughTheirSavers() throws Exception {
        ClientInfo info = client(CARRIER);
        SessionConfig.Builder session = new SessionConfig.Builder().withLocation("US");
        session.reason = "m_ui";
        // Savers run on the store's own executor. Their writes are therefore finished once the
        // task completes and can be read straight from prefs.
        done(Task.call(new SessionConfigSaver(config, session.build(), info), config.executor));
        assertEquals("US", new Gson().fromJson(prefs.e("sdk:config:last-start", null), SessionConfig.class).location);
        done(Task.call(new TransportsConfigTask(config, Arrays.asList("hydra", "openvpn_tcp")), config.executor));
        assertEquals("[\"hydra\",\"openvpn_tcp\"]", prefs.e("sdk:config:extra:transports", null));
        done(Task.call(new ConnectedTimestampCallable(config, 42L), config.executor));
        assertEquals(42L, prefs.a("sdk:config:manual:connected-ts", 0L));

        // The notification title comes from this saved config, so it must be stored before the
        // notification manager posts.
        done(Task.call(new NotificationConfigSaver(config, new NotificationConfig("Screen Mirror VPN", false)), config.executor));
        SdkNotificationService service = Robolectric.buildService(SdkNotificationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SdkNotificationService.class),
                service.onBind(new Intent(app, SdkNotificationService.class)));
        com.anchorfree.sdk.VpnNotificationManager notifications = new com.anchorfree.sdk.VpnNotificationManager(app, config);
        done(notifications.a(VpnState.CONNECTED));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Posting the notification goes through the main looper, so each poll idles it first.
        await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return !shadowOf(manager).getAllNotifications().isEmpty();
        });
        assertEquals("Screen Mirror VPN", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
    }

    private RemoteConfigLoader loader() {
        com.anchorfree.sdk.CarrierPrefs carrierPrefs = new com.anchorfree.sdk.CarrierPrefs(prefs);
        // The loader takes its backend from the SDK instance for this carrier, so fetches reach
        // the local server started in setUp.
        return new RemoteConfigLoader(prefs, new com.anchorfree.sdk.ConfigBackend(VpnSdk.getInstance(client(CARRIER)).backend()), CARRIER,
                new RemoteConfigRepository(new Gson(), carrierPrefs, CARRIER), bus);
    }

    @Test
    public void remoteConfigIsStoredServedWhileFreshAndFallsBack() throws Exception {
        RemoteConfigLoader loader = loader();
        // A successful fetch is stored in the loader's repository and announced on the bus as an
        // EmptyParcelable.
        ConfigResponse fetched = done(loader.a(60_000));
        assertEquals(200, fetched.code);
        assertTrue(fetched.body.contains("\"cnl\""));
        assertEquals(fetched.body, loader.d.b().body);
        assertTrue("the new config is announced", posted.stream().anyMatch(e -> e instanceof EmptyParcelable));

        // With the server stopped, both the 60_000 and 0 arguments still return the stored body.
        server.stop();
        assertEquals("fresh: from the store", fetched.body, done(loader.a(60_000)).body);
        assertEquals("server down: the stored copy", fetched.body, done(loader.a(0)).body);
        // The no-op task runs on the same executor as the clear, so once it finishes the clear has
        // too. After that, a load with the server down gives an empty body with code 200.
        done(Task.call(new ConfigClearCallable(loader), loader.d.d));
        done(Task.call(() -> null, loader.d.d));
        ConfigResponse empty = done(loader.a(0));
        assertEquals("", empty.body);
        assertEquals(200, empty.code);
        // Restarted so tearDown has a running server to stop.
        server = new VpnBackendServer(url).start();
    }

    @Test
    public void networkListsMergeSkipFailuresAndDriveTheSession() throws Exception {
        CnlRepository failing = carrier -> {
            throw new IllegalStateException("unreadable");
        };
        CnlConfig home = new CnlConfig(Collections.singletonList("HomeWifi"), true);
        CnlRepository local = carrier -> CARRIER.equals(carrier) ? Collections.singletonList(home) : Collections.emptyList();
        // The failing repository is skipped rather than aborting the merge. Listing local twice
        // yields home twice, so duplicates are kept in list order.
        CombinedCnlRepository combined = new CombinedCnlRepository(Arrays.asList(failing, local, local));
        assertEquals(Arrays.asList(home, home), combined.loadForCarrier(CARRIER));

        CnlManager cnl = new CnlManager(() -> "HomeWifi", combined);
        com.anchorfree.sdk.CnlSessionManager session = new com.anchorfree.sdk.CnlSessionManager(bus, cnl, config);
        CnlBlockedHandler handler = new CnlBlockedHandler(session, config);
        // A plain error is ignored, so the blocked timestamp keeps its default of 0.
        handler.onEvent(new ParcelableVpnStatus(new VpnError("other")));
        assertEquals("only a blocked network list counts", 0L, prefs.a("sdk:config:manual:cnl-blocked-ts", 0L));

        // A saved main config is needed before a session event can switch the session. The switch
        // appears as a ClientInfoPairParcelable holding CONNECTED and the client info.
        done(Task.call(new ConfigSaver(config, "main", client(CARRIER), new UnifiedSDKConfig()), config.executor));
        handler.onEvent(new SessionEvent());
        await(() -> posted.stream().anyMatch(e -> e instanceof ClientInfoPairParcelable));
        ClientInfoPairParcelable switched = (ClientInfoPairParcelable) posted.stream().filter(e -> e instanceof ClientInfoPairParcelable).findFirst().get();
        assertEquals(new ClientInfoPairParcelable(Pair.create(VpnState.CONNECTED, client(CARRIER))), switched);
    }

    @Test
    public void notifiersDeliverOnTheirExecutor() throws Exception {
        // One single-thread executor is shared by all notifiers. Its thread is captured to prove
        // delivery happens there, and the single thread keeps the four callbacks in submission
        // order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Thread notifierThread = executor.submit(Thread::currentThread).get();
        List<String> heard = new CopyOnWriteArrayList<>();
        VpnStateListener states = new VpnStateListener() {
            @Override
            public void onStateChanged(VpnState state) {
                heard.add(state + (Thread.currentThread() == notifierThread ? "@executor" : ""));
            }

            @Override
            public void onError(VpnError error) {
                heard.add("error:" + error.getMessage());
            }
        };
        Logger logger = new Logger("test");
        StateNotifier notifier = new StateNotifier(Collections.singletonList(states), bus, logger, executor);
        notifier.onStateChanged(VpnState.CONNECTED);
        notifier.onError(new VpnError("tunnel down"));
        TrafficListener traffic = (tx, rx) -> heard.add("tx" + tx + ",rx" + rx);
        new TrafficNotifier(Collections.singletonList(traffic), logger, executor).onTrafficUpdate(100, 200);
        Parcelable call = new EmptyParcelable();
        new VpnCallNotifier(Collections.singletonList(parcel -> heard.add("call:" + (parcel == call))), logger, executor).onVpnCall(call);
        await(() -> heard.size() == 4);
        assertEquals(Arrays.asList("CONNECTED@executor", "error:tunnel down", "tx100,rx200", "call:true"), heard);
        // Besides the listeners, the state notifier also posts state and error events on the bus.
        assertTrue(posted.stream().anyMatch(e -> e instanceof VpnStateEvent && ((VpnStateEvent) e).state == VpnState.CONNECTED));
        assertTrue(posted.stream().anyMatch(e -> e instanceof VpnErrorEvent));
    }
}
