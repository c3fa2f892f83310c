/*
 * Robolectric tests that drive the VPN control end to end against a local backend server:
 * connecting to a free country, tunnel errors, refused consent, premium countries, spent traffic,
 * stopping while consent is asked, network loss, connection probes, proxied requests and
 * network-list rules. setUp stores a tracking config that names RecordingDelegate, runs setUpVpn,
 * and registers listeners that collect state names, errors and traffic into thread-safe lists. It
 * then logs in anonymously and waits for IDLE before clearing the states. Helpers start the VPN as
 * the UI does, answer the system consent through the shadow activity, and wait while idling the
 * main looper. setUpVpn, bindService, await, answerConsent and Outcome are public and static, so
 * SdkPartsTest reuses them.
 */
package com.anchorfree.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import account.LoginResult;
import account.TrafficInfo;
import app.sdk.support.BlstTransport;
import app.sdk.support.ClientInfoPairParcelable;
import app.sdk.support.SdkInitProvider;
import app.transport.SwitchableTransport;
import app.transport.VpnState;
import auth.AuthMethod;
import callbacks.CompletableCallback;
import callbacks.ResultCallback;
import callbacks.VpnStateListener;
import errors.PermissionCanceledException;
import errors.VpnError;
import errors.WrongStateException;
import sdk.VpnSdk;
import standin.VpnBackendServer;
import tracking.Tracker;
import transport.TransportError;

/** The VPN control's jobs, with the host's part done here: the providers, the bound service and the user's consent. */
@RunWith(RobolectricTestRunner.class)
public class VpnControlTest {
    private static final String PKG = "com.renrorel.screenstream.screenmirror";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These lists are CopyOnWriteArrayList because the listeners add to them from SDK threads
     * while the test thread reads them inside await.
     */
    private final List<String> states = new CopyOnWriteArrayList<>();
    private final List<VpnError> errors = new CopyOnWriteArrayList<>();
    private final List<String> traffic = new CopyOnWriteArrayList<>();
    private VpnBackendServer server;
    private AFVpnService service;
    /**
     * Set by answerConsent. JUnit makes a new instance for each test, so it starts false, in step
     * with tearDown restoring a prepare intent.
     */
    private boolean granted;

    @Before
    public void setUp() throws Exception {
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        // The tracking config is stored before setUpVpn starts the SDK; the JSON names
        // RecordingDelegate by its class name.
        new PrefsStoreImpl(app).c().c("sdk:config:extra:tracking", "{\"className\":\"" + RecordingDelegate.class.getName() + "\"}").a();
        service = setUpVpn(app);
        SdkCore core = SdkCore.getInstance();
        core.stateListeners.add(new VpnStateListener() {
            @Override
            public void onStateChanged(VpnState state) {
                states.add(state.name());
            }

            @Override
            public void onError(VpnError error) {
                errors.add(error);
            }
        });
        core.trafficListeners.add((tx, rx) -> traffic.add(tx + "/" + rx));
        Outcome<LoginResult> login = new Outcome<>();
        VpnSdk.getInstance().backend().login(new AuthMethod("anonymous"), login);
        // Finishing the login is not enough, because the tests need the service to report IDLE
        // before any start. Clearing states afterwards makes each test's list begin with its own
        // first change.
        await(() -> login.done && states.contains("IDLE"));
        states.clear();
    }

    /** The host's part: Robolectric starts no service for bindService, so the SDK's VPN and notification services are made and bound here. */
    public static AFVpnService bindService(Application app) {
        Intent notifications = new Intent(app, SdkNotificationService.class);
        // Each intent is paired with the binder of a service that Robolectric creates, so the
        // SDK's bindService calls receive these binders.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(notifications, notifications.getComponent(),
                Robolectric.buildService(SdkNotificationService.class).create().get().onBind(notifications));
        // The VPN service instance is returned so tests can read its transport, controller and
        // session directly and compare h() with a VpnState.
        AFVpnService service = Robolectric.buildService(AFVpnService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AFVpnService.class),
                service.onBind(new Intent(app, AFVpnService.class)));
        return service;
    }

    /** The host's part: the manifest's providers, the bound VPN service; then the SDK for the stand-in backend. */
    public static AFVpnService setUpVpn(Application app) {
        // The providers are registered before getInstance, so the SDK's init, credential and
        // config lookups can reach them under these authorities.
        Robolectric.setupContentProvider(SdkInitProvider.class, PKG + ".sdk-init");
        Robolectric.setupContentProvider(BlstTransportInitProvider.class, PKG + ".blst-transport-init");
        Robolectric.setupContentProvider(CredentialsContentProvider.class, PKG + ".credentials");
        Robolectric.setupContentProvider(VpnConfigProvider.class, PKG + ".vpnconfig");
        AFVpnService service = bindService(app);
        ClientInfo.Builder client = ClientInfo.newBuilder();
        client.carrierId = "screenmirror_free";
        client.urls.add(app.getString(R.string.vpn_backend_url));
        VpnSdk.getInstance(client.build());
        return service;
    }

    @After
    public void tearDown() {
        server.stop();
        // Puts back a non-null prepare intent, so a later test's start asks for consent again
        // after a grant has set it to null.
        ShadowVpnService.setPrepareResult(new Intent());
    }

    /** Runs the main looper until the condition holds, for at most 10 s; the condition is asked once per round. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        // The condition runs first in each round and its last value is kept, so a condition that
        // turns true just as the 10 s run out still passes. Each round idles the main looper and
        // then sleeps 10 ms.
        for (long end = System.nanoTime() + 10_000_000_000L; !(met = condition.getAsBoolean()) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(met);
    }

    /** What a callback was given: the result, or the error. */
    public static class Outcome<T> implements ResultCallback<T>, CompletableCallback {
        /**
         * The fields are volatile because callbacks may run on SDK threads while await reads them
         * on the test thread.
         */
        public volatile boolean done;
        public volatile T result;
        public volatile VpnError error;

        @Override
        public void success(T value) {
            result = value;
            done = true;
        }

        @Override
        public void failure(VpnError e) {
            error = e;
            done = true;
        }

        @Override
        public void complete() {
            // A completion sets only done, so result stays null for Void starts and stops.
            done = true;
        }

        @Override
        public void error(VpnError e) {
            // Errors from either callback interface land in the same error field.
            failure(e);
        }
    }

    /** Starts the VPN as the VPN screen does. */
    private Outcome<Void> start(String country) {
        // Builds a session for the given location, with m_ui as the reason and one transport. The
        // outcome is returned unfinished, so callers wait for it or answer consent themselves.
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.reason = "m_ui";
        builder.transports.add("hydra");
        builder.withLocation(country);
        builder.transport = "hydra";
        Outcome<Void> outcome = new Outcome<>();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).start(builder.build(), outcome);
        return outcome;
    }

    /** The user answers the system's VPN consent that the start asked for; once granted, the system keeps it. */
    private void answerConsent(int result) throws InterruptedException {
        answerConsent(app, result);
        // Only RESULT_OK counts as granted; after a cancel, connect answers consent again.
        granted = result == Activity.RESULT_OK;
    }

    public static void answerConsent(Application app, int result) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent. Starts of other activities are taken
        // off the queue and skipped until the consent activity shows up.
        Intent[] asked = {null};
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && StartVPNServiceShadowActivity.class.getName().equals(next.getComponent().getClassName())) asked[0] = next;
            return asked[0] != null;
        });
        // The consent activity is built from the intent it was started with. The activity it
        // started for a result then receives the given result code.
        Activity consent = Robolectric.buildActivity(StartVPNServiceShadowActivity.class, asked[0]).setup().get();
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent, result, null);
        // A null prepare result makes ShadowVpnService report that consent is already held, so
        // later starts skip the consent activity.
        if (result == Activity.RESULT_OK) ShadowVpnService.setPrepareResult(null);
    }

    private Outcome<Void> connect(String country) throws InterruptedException {
        Outcome<Void> outcome = start(country);
        if (!granted) answerConsent(Activity.RESULT_OK);
        await(() -> outcome.done);
        return outcome;
    }

    private BlstTransport tunnel() {
        // The switcher's current transport is cast to BlstTransport, so tests can push packets or
        // failures into the tunnel.
        return (BlstTransport) ((SwitchableTransport) service.transport).current;
    }

    private long usedTraffic() throws InterruptedException {
        Outcome<TrafficInfo> info = new Outcome<>();
        VpnSdk.getInstance().backend().requestTraffic(info);
        await(() -> info.done);
        return info.result.getTrafficUsed();
    }

    @Test
    public void freeCountryConnectsCountsTrafficAndStops() throws Exception {
        Outcome<Void> connected = connect("US");
        assertEquals(null, connected.error);
        await(() -> states.contains("CONNECTED"));
        // The whole order, from permissions through credentials and the VPN to connected, can be
        // checked because setUp cleared the earlier states.
        assertEquals(Arrays.asList("CONNECTING_PERMISSIONS", "CONNECTING_CREDENTIALS", "CONNECTING_VPN", "CONNECTED"), states);

        Outcome<Void> again = start("US");
        await(() -> again.done);
        // A second start while connected fails with WrongStateException instead of reconnecting.
        assertTrue(again.error instanceof WrongStateException);

        long before = usedTraffic();
        // 100 bytes go one way and 200 the other. The listener sees "100/200", and the backend's
        // used total must reach before + 300, the sum of both.
        tunnel().onPackets(100, 200);
        await(() -> traffic.contains("100/200"));
        // InterruptedException maps to false so the lambda fits BooleanSupplier; polling repeats
        // until the backend total catches up.
        await(() -> {
            try {
                return usedTraffic() == before + 300;
            } catch (InterruptedException e) {
                return false;
            }
        });

        Outcome<Void> stopped = new Outcome<>();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", stopped);
        await(() -> stopped.done && states.contains("IDLE"));
        assertEquals(null, stopped.error);
        assertEquals(VpnState.IDLE, service.h());
    }

    @Test
    public void tunnelErrorReachesTheAppAndAStopEndsInIdle() throws Exception {
        connect("US");
        await(() -> states.contains("CONNECTED"));
        // The code given to the tunnel comes back unchanged as TransportError.code on the
        // listener's first error.
        tunnel().failWith(181);
        await(() -> !errors.isEmpty());
        assertEquals(181, ((TransportError) errors.get(0)).code);

        Outcome<Void> stopped = new Outcome<>();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", stopped);
        await(() -> stopped.done);
        // Both the service's h() and the last state the listener saw must be IDLE before the
        // second failure is sent.
        await(() -> service.h() == VpnState.IDLE && states.get(states.size() - 1).equals("IDLE"));
        errors.clear();
        tunnel().failWith(181);
        // This checks for an absence: the 200 ms sleep and one idle give a late error time to
        // arrive before the test asserts that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("once stopped, the tunnel's errors reach nobody", errors.isEmpty());
    }

    @Test
    public void refusedConsentPremiumCountryAndSpentTrafficDoNotConnect() throws Exception {
        Outcome<Void> refused = start("US");
        // A cancel ends the start with PermissionCanceledException and puts the service back in
        // IDLE.
        answerConsent(Activity.RESULT_CANCELED);
        await(() -> refused.done);
        assertTrue(refused.error instanceof PermissionCanceledException);
        await(() -> service.h() == VpnState.IDLE);

        Outcome<Void> premium = start("JP");
        // Consent is granted first, so the error checked below comes from the backend refusing JP,
        // not from the permission step.
        answerConsent(Activity.RESULT_OK);
        await(() -> premium.done);
        assertEquals("NOT_AUTHORIZED", ((PartnerApiException) premium.error).getContent());

        connect("US");
        // 200 MiB is reported in one direction, and the wait only ends once the backend's total
        // passes 100 MiB; the later start must then fail with TRAFFIC_EXCEED.
        tunnel().onPackets(0, 200L * 1024 * 1024);
        await(() -> {
            try {
                return usedTraffic() > 100L * 1024 * 1024;
            } catch (InterruptedException e) {
                return false;
            }
        });
        Outcome<Void> stopped = new Outcome<>();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", stopped);
        await(() -> stopped.done);
        states.clear();
        // granted is still true from the OK above, so this start is not given a consent answer.
        Outcome<Void> spent = start("US");
        await(() -> spent.done);
        assertEquals("TRAFFIC_EXCEED", ((PartnerApiException) spent.error).getContent());
        assertFalse(states.contains("CONNECTED"));
        assertEquals(VpnState.IDLE, service.h());
    }

    @Test
    public void stopWhileTheConsentIsAskedClosesItAndEndsInIdle() throws Exception {
        Outcome<Void> started = start("US");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The consent intent is taken off the queue here, so the intent read after the stop is the
        // one that closes the consent screen.
        shadowOf(app).getNextStartedActivity();
        Outcome<Void> stopped = new Outcome<>();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", stopped);
        await(() -> stopped.done && started.done);
        // The pending start ends with CancelledError, and the next started activity carries
        // extra:stop set to true.
        assertTrue(started.error instanceof errors.CancelledError);
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("extra:stop", false));
        await(() -> service.h() == VpnState.IDLE);
        assertFalse(states.contains("CONNECTED"));
    }

    @Test
    public void networkDropAndReturnReconnects() throws Exception {
        connect("US");
        await(() -> states.contains("CONNECTED"));
        states.clear();
        // Losing the network must show PAUSED first; its return must bring CONNECTED without a new
        // start.
        network(false);
        await(() -> states.contains("PAUSED"));
        network(true);
        await(() -> states.contains("CONNECTED"));
        assertEquals("PAUSED", states.get(0));
        assertEquals(VpnState.CONNECTED, service.h());
        assertNotNull(tunnel());
    }

    /** The tracking delegate that the test's tracking config names: it keeps the connection tests that reach it. */
    public static class RecordingDelegate implements Tracker.Delegate {
        /**
         * Static, since the test never holds the delegate instance and can only read what it
         * recorded through this shared list.
         */
        static final List<Bundle> CONNECTION_TESTS = new CopyOnWriteArrayList<>();

        @Override
        public void track(String event, Bundle params) {
            if ("connection_test".equals(event)) CONNECTION_TESTS.add(params);
        }
    }

    @Test
    public void connectionIsProbedAfterConnectAndTheOutcomeReachesTheTrackingDelegate() throws Exception {
        List<Bundle> tests = RecordingDelegate.CONNECTION_TESTS;
        tests.clear();
        connect("US");
        // One probe follows the connect, and its bundle reports success and the server address.
        await(() -> tests.size() == 1);
        assertTrue(tests.get(0).getBoolean("success"));
        assertEquals("127.0.0.1", tests.get(0).getString("server"));

        // With the server stopped, the manual probe fails with ConnectException. The server is
        // started again at the end so tearDown has a running server to stop.
        server.stop();
        service.controller.testConnection();
        await(() -> tests.size() == 2);
        assertFalse(tests.get(1).getBoolean("success"));
        assertEquals("ConnectException", tests.get(1).getString("error"));
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
    }

    @Test
    public void proxiedRequestReachesTheBackendOverTheSession() throws Exception {
        connect("US");
        List<String> sessions = new CopyOnWriteArrayList<>();
        // The session manager uses the SDK's config and service under the name proxy. Its listener
        // keeps each event's data, which must be only the server address 127.0.0.1.
        app.sdk.support.SessionManager proxy = new app.sdk.support.SessionManager(app,
                new app.sdk.support.ProxyContext(SdkCore.getInstance().config, "proxy", SdkCore.getInstance().service), event -> sessions.add(event.data));
        Outcome<okhttp3.Response> answer = new Outcome<>();
        // The request goes through the VPN session to the backend's config endpoint for
        // screenmirror_free; the body must contain cnl.
        proxy.sendRequest(app.getString(R.string.vpn_backend_url) + "/config?carrier=screenmirror_free", "GET", java.util.Collections.emptyMap(), answer);
        await(() -> answer.done);
        assertEquals(200, answer.result.code());
        assertTrue(answer.result.body().string().contains("cnl"));
        assertEquals(java.util.Collections.singletonList("127.0.0.1"), sessions);
    }

    @Test
    public void vpnThatDropsStraightToIdleStartsAgainForANetworkReason() throws Exception {
        connect("US");
        await(() -> states.contains("CONNECTED"));
        states.clear();
        // Forcing IDLE from CONNECTED makes the SDK reconnect on its own. The restart is marked by
        // a_network in the session status's profileId.
        service.controller.setState(VpnState.IDLE, true);
        await(() -> states.contains("CONNECTED"));
        assertEquals("IDLE", states.get(0));
        assertEquals("a_network", service.session.getStatus().profileId);
    }

    /** The device's network-list rule for the carrier, on any network. */
    private void networkListSays(boolean connect) {
        // The JSON array holds one rule with an empty SSID list, and its connect flag is taken
        // from the argument.
        new PrefsStoreImpl(app).c().c("pref:cnl:screenmirror_free", "[{\"ssids\":[],\"connect\":" + connect + "}]").a();
    }

    @Test
    public void connectedVpnOnANetworkListedToDisconnectIsStoppedAndStaysIdle() throws Exception {
        networkListSays(false);
        connect("US");
        // The listener still reports CONNECTED before the rule stops the service, so the wait
        // needs both conditions.
        await(() -> states.contains("CONNECTED") && service.h() == VpnState.IDLE);
        // A sleep and one more idle show that the rule does not start the VPN again afterwards.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VpnState.IDLE, service.h());
        assertEquals("IDLE", states.get(states.size() - 1));
    }

    @Test
    public void idleVpnOnANetworkListedToConnectStartsTheLastSessionAgain() throws Exception {
        networkListSays(true);
        connect("DE");
        await(() -> states.contains("CONNECTED"));
        states.clear();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", new Outcome<>());
        // After the user's stop the listener sees IDLE, yet the rule starts the service again with
        // the last location, DE.
        await(() -> states.contains("IDLE") && service.h() == VpnState.CONNECTED);
        assertEquals("DE", service.session.getStatus().location);
    }

    @Test
    public void userStopStaysStoppedWhenASwitchDecidedBeforeItArrives() throws Exception {
        connect("US");
        await(() -> states.contains("CONNECTED"));
        Outcome<Void> stopped = new Outcome<>();
        ((SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", stopped);
        await(() -> stopped.done && service.h() == VpnState.IDLE);
        states.clear();
        // Posts a switch to CONNECTED carrying the current client info. The wait ends after 1 s or
        // at the first state change, and none may appear.
        SdkCore.getInstance().bus.post(new ClientInfoPairParcelable(Pair.create(VpnState.CONNECTED, VpnSdk.getInstance().backend().clientInfo)));
        long end = System.nanoTime() + 1_000_000_000L;
        await(() -> System.nanoTime() > end || !states.isEmpty());
        assertEquals(VpnState.IDLE, service.h());
        assertTrue(states.isEmpty());
    }

    private void network(boolean connected) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Sets the active network to a mobile network in the chosen state, then calls onAvailable
        // or onLost with a null Network on every registered callback.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (connected) callback.onAvailable(null); else callback.onLost(null);
        }
    }
}
