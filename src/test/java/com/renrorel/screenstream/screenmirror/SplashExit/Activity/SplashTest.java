/*
 * Runs the splash screen against local servers for ad settings and the VPN backend, and follows
 * where it routes. Setup records every public static, non-final AdManager field and starts the VPN
 * service through a shared helper. Teardown stops any servers the test started, resets the VPN
 * prepare result, restores those fields and clears the ad lists, because the splash writes
 * settings into them. awaitStarted advances the main looper in 100 ms steps, with 10 ms of real
 * sleep between steps, until the wanted activity starts or 20 real seconds pass. The tests cover a
 * first run, a later run through the VPN screen, a returning user whose VPN gets connected, and an
 * unreachable settings server.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.anchorfree.sdk.VpnControlTest;
import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.Activity_Permission;
import com.renrorel.screenstream.screenmirror.Vpn.activities.VPN_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.LoginResult;
import app.ads.promo.AdManager;
import app.transport.VpnState;
import auth.AuthMethod;
import callbacks.ResultCallback;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import errors.VpnError;
import sdk.VpnSdk;
import standin.AdSettingsServer;
import standin.VpnBackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Maps each field to its value before the test. Only static non-final fields are recorded,
     * since only those can be written back with set(null, value).
     */
    private final Map<Field, Object> defaults = new HashMap<>();
    private final List<Runnable> stops = new ArrayList<>();
    private AFVpnService service;

    @Before
    public void setUp() throws Exception {
        for (Field field : AdManager.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) defaults.put(field, field.get(null));
        }
        service = VpnControlTest.setUpVpn(app);
    }

    @After
    public void tearDown() throws Exception {
        stops.forEach(Runnable::run);
        // Restores a non-null prepare result, under which VpnService.prepare returns an intent,
        // meaning user consent is needed.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(new Intent());
        for (Map.Entry<Field, Object> entry : defaults.entrySet()) entry.getKey().set(null, entry.getValue());
        AdManager.adList.clear();
        AdManager.moreAppsList.clear();
    }

    /**
     * Starts both servers at the URLs in the app's string resources, so the app's own requests
     * reach them, and queues both stops for teardown. Returns the settings server so a test can
     * change a served value first.
     */
    private AdSettingsServer settings() throws Exception {
        AdSettingsServer server = new AdSettingsServer(app.getString(R.string.ad_settings_url)).start();
        VpnBackendServer vpn = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        stops.add(server::stop);
        stops.add(vpn::stop);
        return server;
    }

    private void laterRun() {
        // Marks the permission screen's first launch as done and grants storage. The later-run
        // tests rely on this state.
        app.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).edit().putBoolean("IsFirstTimeLaunch_permission", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper, its clock included, until an activity of the class is started; gives its intent. */
    private Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Other started intents are drained and skipped, so an earlier start does not block
            // the wait.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError(type.getName() + " was not started");
    }

    @Test
    public void firstRunLoadsTheSettingsShowsTheSplashAdThenAsksForStorage() throws Exception {
        // exitFrequency is set to 0 in the served settings before the splash requests them.
        settings().put("exitFrequency", 0);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent permission = awaitStarted(Activity_Permission.class);
        // When the permission screen starts, the splash has already copied the served settings
        // into AdManager and the VPN client, cleared its handler and begun finishing.
        assertEquals("splash-interstitial", AdManager.interstitialAdUnitIds[0]);
        assertEquals(1, AdManager.splashFrequency);
        assertEquals(1, AdManager.adList.size());
        assertEquals(2, AdManager.moreAppsList.size());
        assertEquals("screenmirror_free", VpnSdk.getInstance().backend().clientInfo.getCarrierId());
        assertNull(splash.splashHandler);
        assertTrue(splash.isFinishing());

        Activity_Permission screen = Robolectric.buildActivity(Activity_Permission.class, permission).setup().get();
        // Storage is granted before the click so that the permission screen moves straight on to
        // the start screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.permission).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void laterRunInsideTheTimeWindowGoesThroughTheVpnScreen() throws Exception {
        settings();
        laterRun();
        Robolectric.buildActivity(Splash_Activity.class).setup();
        Intent vpn = awaitStarted(VPN_MainActivity.class);
        // The VPN screen learns it was opened from the splash through issplash = 2.
        assertEquals(2, vpn.getIntExtra("issplash", 0));
    }

    @Test
    public void returningUserWithAccessGetsTheVpnStartedFromTheSplash() throws Exception {
        settings();
        laterRun();
        // A client for the same carrier and backend URL first logs in anonymously, so the splash
        // finds a user with access.
        ClientInfo.Builder client = ClientInfo.newBuilder();
        client.carrierId = "screenmirror_free";
        client.urls.add(app.getString(R.string.vpn_backend_url));
        boolean[] loggedIn = {false};
        VpnSdk.getInstance(client.build()).backend().login(new AuthMethod("anonymous"), new ResultCallback<LoginResult>() {
            @Override
            public void success(LoginResult result) {
                loggedIn[0] = true;
            }

            @Override
            public void failure(VpnError error) {
            }
        });
        // Login reports through a callback, so the test waits for the flag before building the
        // splash.
        VpnControlTest.await(() -> loggedIn[0]);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // Answers the system VPN consent with OK so the connect can proceed. The service state is
        // read once the start screen is reached.
        VpnControlTest.answerConsent(app, Activity.RESULT_OK);
        awaitStarted(MainActivity.class);
        assertEquals(VpnState.CONNECTED, service.h());
    }

    @Test
    public void settingsServerDownProceedsWithTheDefaults() throws Exception {
        // No servers are started, so the settings request fails. The splash still routes to home,
        // with ads left off.
        laterRun();
        Robolectric.buildActivity(Splash_Activity.class).setup();
        awaitStarted(HomeActivity.class);
        assertEquals(0, AdManager.adsEnabled);
    }
}
