/*
 * Robolectric tests for the SDK parts that start beside the VPN control: saving the client handed
 * to the SDK, fetching a carrier's remote config, recording a blocked network-list status, and
 * keeping the service notification in step with the VPN state. Each test starts a local backend
 * server at the app's vpn_backend_url and then runs VpnControlTest.setUpVpn, which registers the
 * providers, binds the services and gives the SDK a client for the same carrier as CARRIER.
 * tearDown stops the server. Waits go through VpnControlTest.await, which idles the main looper
 * until a condition holds.
 */
package com.anchorfree.sdk;

import static com.anchorfree.sdk.VpnControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.CnlBlockedException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import account.LoginResult;
import app.sdk.support.CarrierChangedEvent;
import app.sdk.support.ParcelableVpnStatus;
import app.transport.VpnState;
import auth.AuthMethod;
import bolts.Task;
import sdk.VpnSdk;
import standin.VpnBackendServer;

/** The SDK's parts that run beside the VPN control, as the app starts them (see VpnControlTest.setUpVpn). */
@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    private static final String CARRIER = "screenmirror_free";
    /**
     * Preference key that the login test watches through prefs.a: it must turn positive after the
     * first fetch for CARRIER and grow again after a reload.
     */
    private static final String CONFIG_TIME = "pref:config:remote:time:" + CARRIER;
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsStoreImpl prefs = new PrefsStoreImpl(app);
    private VpnBackendServer server;
    private AFVpnService service;

    @Before
    public void setUp() throws Exception {
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        // setUpVpn has already given the SDK a client for screenmirror_free, so the first
        // saved-carriers check expects that carrier alone.
        service = VpnControlTest.setUpVpn(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<String> savedCarriers() throws InterruptedException {
        // config.load yields the saved clients as a task; the cast below relies on its result
        // being a List of ClientInfo.
        Task<Object> clients = SdkCore.getInstance().config.load();
        // Fails the test if loading takes over 10 s, so getResult is only read once the task has
        // completed.
        assertTrue(clients.waitForCompletion(10, TimeUnit.SECONDS));
        return ((List<ClientInfo>) clients.getResult()).stream().map(ClientInfo::getCarrierId).collect(Collectors.toList());
    }

    @Test
    public void clientHandedToTheSdkIsSavedAndReplacedByTheNextOne() throws Exception {
        assertEquals(List.of(CARRIER), savedCarriers());
        ClientInfo.Builder next = ClientInfo.newBuilder();
        next.carrierId = "screenmirror_other";
        next.urls.add(app.getString(R.string.vpn_backend_url));
        // A new client replaces the saved one instead of being added to it: the list goes from
        // [screenmirror_free] to [screenmirror_other].
        VpnSdk.getInstance(next.build());
        assertEquals(List.of("screenmirror_other"), savedCarriers());
    }

    @Test
    public void loginFetchesTheCarriersRemoteConfigAndACarrierChangeLoadsItAgain() throws Exception {
        VpnControlTest.Outcome<LoginResult> login = new VpnControlTest.Outcome<>();
        VpnSdk.getInstance().backend().login(new AuthMethod("anonymous"), login);
        // Login alone starts the config fetch. The wait needs both the callback and a positive
        // fetch time, so the repository is not read before anything was stored.
        await(() -> login.done && prefs.a(CONFIG_TIME, 0L) > 0);
        // A new repository over the same prefs reads back what the fetch saved.
        RemoteConfigRepository stored = new RemoteConfigRepository(new com.google.gson.Gson(), new CarrierPrefs(prefs), CARRIER);
        assertTrue(stored.b().body.contains("\"cnl\""));

        long fetched = prefs.a(CONFIG_TIME, 0L);
        // The 5 ms pause moves the clock past the first fetch, so a reload stores a strictly
        // larger value than fetched.
        Thread.sleep(5);
        // A CarrierChangedEvent naming the same carrier is enough to start the reload.
        SdkCore.getInstance().bus.post(new CarrierChangedEvent(CARRIER));
        await(() -> prefs.a(CONFIG_TIME, 0L) > fetched);
    }

    @Test
    public void blockedNetworkListStatusOnTheBusRecordsItsTime() {
        SdkCore.getInstance().bus.post(new ParcelableVpnStatus(new CnlBlockedException()));
        // No await comes between the post and the check, so the time is expected to be written
        // while the post runs on this thread.
        assertTrue(prefs.a("sdk:config:manual:cnl-blocked-ts", 0L) > 0);
    }

    private static String notificationText(NotificationManager manager) {
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Only the first notification is read; null stands for none shown, which the IDLE step
        // waits for.
        return shown.isEmpty() ? null : String.valueOf(shadowOf(shown.get(0)).getContentText());
    }

    @Test
    public void vpnStateChangeUpdatesTheNotification() throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The state is set on the service's controller directly, so no connect or consent is
        // needed.
        service.controller.setState(VpnState.CONNECTED, true);
        await(() -> "Connected".equals(notificationText(manager)));
        service.controller.setState(VpnState.PAUSED, true);
        await(() -> "Paused".equals(notificationText(manager)));
        service.controller.setState(VpnState.IDLE, true);
        // Back in IDLE the notification is removed altogether instead of showing an idle text.
        await(() -> notificationText(manager) == null);
    }
}
