package com.renrorel.screenstream.screenmirror.Vpn.activities;

import static com.anchorfree.sdk.VpnControlTest.answerConsent;
import static com.anchorfree.sdk.VpnControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.VpnControlTest;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.ads.promo.AdManager;
import app.sdk.support.BlstTransport;
import app.transport.SwitchableTransport;
import app.transport.VpnState;
import standin.VpnBackendServer;
import ui.material.MaterialRadioButton;

/**
 * Drives the VPN screens against a local VpnBackendServer and the VPN service from VpnControlTest,
 * waiting on both through await.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VpnBackendServer server;
    private AFVpnService service;

    @Before
    public void setUp() throws Exception {
        // AdManager's settings are static fields, so they are zeroed again before every test. The
        // screen-order checks below expect the app's own activities to be the next ones started.
        AdManager.adsEnabled = 0;
        AdManager.moreAppsFrequency = 0;
        AdManager.splashFrequency = 0;
        AdManager.rewardEnabled = 0;
        AdManager.nativeFallbackEnabled = 0;
        AdManager.bannerFrequency = 0;
        // The server listens on the same R.string.vpn_backend_url that the app reads, so the app
        // talks to it without further setup.
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        service = VpnControlTest.setUpVpn(app);
    }

    @After
    public void tearDown() {
        server.stop();
        // A non-null prepare result makes VpnService.prepare report that consent is still needed,
        // so each test starts without consent and must answer it.
        ShadowVpnService.setPrepareResult(new Intent());
    }

    /** The VPN screen opened from the splash; it logs in when it opens. */
    private VPN_MainActivity openFromSplash() throws InterruptedException {
        VPN_MainActivity main = Robolectric.buildActivity(VPN_MainActivity.class,
                new Intent(app, VPN_MainActivity.class).putExtra("issplash", 2)).setup().get();
        // A token appears only once the login has finished.
        await(() -> sdk.VpnSdk.getInstance().backend().provider.token() != null);
        return main;
    }

    /** Connect asks the backend for access, opens the server list, and the user picks the row of the country. */
    private Intent pick(VPN_MainActivity main, String country) throws InterruptedException {
        main.connectButton.performClick();
        // Connect first waits on the backend, so the list starts later. Peek leaves the intent
        // queued, and the get below takes it so it can be matched in receiveResult.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VPN_ServerActivity.class.getName(), list.getComponent().getClassName());
        ActivityController<VPN_ServerActivity> controller = Robolectric.buildActivity(VPN_ServerActivity.class, list).setup();
        VPN_ServerActivity servers = controller.get();
        RecyclerView rows = servers.regionsRecycler;
        // The backend serves four countries.
        await(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 4);
        // Robolectric lays out nothing by itself. Without this measure and layout pass the
        // RecyclerView has no child rows to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            // This matches by prefix, so every row whose text begins with the code is clicked.
            if (((android.widget.TextView) row.itemView.findViewById(R.id.region_name)).getText().toString().startsWith(country)) {
                row.itemView.performClick();
            }
        }
        // Picking a row must finish the list.
        assertTrue(servers.isFinishing());
        Intent result = shadowOf(servers).getResultIntent();
        // The result is handed back by hand because the list was built apart from main.
        shadowOf(main).receiveResult(list, shadowOf(servers).getResultCode(), result);
        return result;
    }

    @Test
    public void freeCountryConnectsShowsTrafficThenTheStartScreenFollows() throws Exception {
        VPN_MainActivity main = openFromSplash();
        pick(main, "US");
        // System VPN consent is asked only after a country is picked.
        answerConsent(app, Activity.RESULT_OK);
        await(() -> service.h() == VpnState.CONNECTED);
        assertEquals("US", main.vpnPrefs.preferences.getString("selected_country", ""));
        await(() -> HomeActivity.class.getName().equals(nextStarted(main)));
        await(() -> "CONNECTED".contentEquals(main.stateText.getText()) && main.ipText.getText().length() > 0);

        ((BlstTransport) ((SwitchableTransport) service.transport).current).onPackets(2048, 4096);
        // onPackets(2048, 4096) shows as 4096 bytes down ("4.0 KB") and 2048 up ("2.0 KB").
        await(() -> "4.0 KB".contentEquals(main.downloadTrafficText.getText()) && "2.0 KB".contentEquals(main.uploadTrafficText.getText()));

        ((BlstTransport) ((SwitchableTransport) service.transport).current).failWith(181);
        await(() -> "Connection with vpn server was lost".equals(ShadowToast.getTextOfLatestToast()));

        main.disconnect();
        await(() -> service.h() == VpnState.IDLE && "IDLE".contentEquals(main.stateText.getText()));
    }

    @Test
    public void premiumCountryOpensThePlansAndNothingConnects() throws Exception {
        VPN_MainActivity main = openFromSplash();
        pick(main, "JP");
        await(() -> VPN_GetPremiumActivity.class.getName().equals(nextStarted(main)));
        assertEquals(VpnState.IDLE, service.h());

        VPN_GetPremiumActivity plans = Robolectric.buildActivity(VPN_GetPremiumActivity.class).setup().get();
        // The default here is true, so reading false proves the key was stored as false.
        assertFalse(plans.prefs.preferences.getBoolean("primium_state", true));
        MaterialRadioButton plan = (MaterialRadioButton) ((android.view.ViewGroup) plans.findViewById(R.id.one_month_layout)).getChildAt(0);
        assertNotNull(CompoundButtonCompat.getButtonTintList(plan));
        plans.findViewById(R.id.finish_activity).performClick();
        assertTrue(plans.isFinishing());

        main.findViewById(R.id.vpn_faq).performClick();
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(VPN_Faq.class.getName(), faq.getComponent().getClassName());
        VPN_Faq faqScreen = Robolectric.buildActivity(VPN_Faq.class, faq).setup().get();
        faqScreen.findViewById(R.id.finish_activity).performClick();
        assertTrue(faqScreen.isFinishing());
    }

    /**
     * Idles the main looper first so that posted starts are recorded. This consumes the intent it
     * reads, and gives null when nothing was started or the intent names no component.
     */
    private static String nextStarted(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
