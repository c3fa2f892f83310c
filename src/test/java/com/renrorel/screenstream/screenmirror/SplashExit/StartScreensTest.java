/*
 * Checks the start, intro, permission, exit and home screens and the StartupNavigation routing
 * between them. Setup zeroes every AdManager flag and frequency these screens branch on, clears
 * the more-apps list and starts the SDK init provider, so each test switches on only what it
 * needs. next idles the main looper and reads the latest started intent. It gives the intent's
 * target class name, or the action for intents without a component, such as the permission request
 * or a view intent. First-launch state is kept in the intro_slider-welcome preferences under
 * IsFirstTimeLaunch_ plus a screen key.
 */
package com.renrorel.screenstream.screenmirror.SplashExit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.Remote.List_Activity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.MainActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.ThankYouActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.WebActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.Activity_Permission;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreen2Activity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreenActivity;
import com.renrorel.screenstream.screenmirror.Videoplayer.StreamingVideoActivity;
import com.renrorel.screenstream.screenmirror.Vpn.activities.VPN_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.anchorfree.sdk.VpnControlTest;

import app.ads.promo.AdConfig;
import app.ads.promo.AdManager;
import app.sdk.support.SdkInitProvider;
import app.transport.VpnState;
import navigation.StartupNavigation;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * The action of the intent the framework starts for a runtime permission request.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdManager.adsEnabled = 0;
        AdManager.splashFrequency = 0;
        AdManager.rewardEnabled = 0;
        AdManager.nativeFallbackEnabled = 0;
        AdManager.exitFrequency = 0;
        AdManager.moreAppsFrequency = 0;
        AdManager.bannerFrequency = 0;
        AdManager.nativeFrequency = 0;
        AdManager.appOpenFrequency = 0;
        AdManager.splashDelayMs = 0;
        AdManager.moreAppsList.clear();
        Robolectric.setupContentProvider(SdkInitProvider.class, "com.renrorel.screenstream.screenmirror.sdk-init");
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started. Each read also removes the intent, so the next call sees
        // only later starts.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private void firstLaunch(String screen, boolean value) {
        // Writes IsFirstTimeLaunch_ plus the screen key. A value of false marks that screen as
        // already seen.
        app.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).edit().putBoolean("IsFirstTimeLaunch_" + screen, value).commit();
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void confirmDialog(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Presses yes or no on the latest dialog, which is expected to be the exit dialog with
        // these buttons.
        dialog.findViewById(yes ? R.id.img_exit_yes : R.id.img_exit_no).performClick();
    }

    @Test
    public void startScreenFollowsTheFlagsAndFirstLaunchPrefs() {
        // A bare activity is the starting point, so only the routing code starts anything.
        Activity host = open(Activity.class);
        StartupNavigation.openStartScreen(host);
        // With every flag off, the start screen is home.
        assertEquals(HomeActivity.class.getName(), next(host));
        AdManager.splashFrequency = 1;
        AdManager.rewardEnabled = 1;
        AdManager.nativeFallbackEnabled = 1;
        // With splash, reward and native fallback on, the main start screen is chosen. Once the
        // start screen's first launch is recorded, routing moves on to the first intro screen.
        // Once the first intro is recorded too, the after-ad route gives the second intro.
        StartupNavigation.openStartScreen(host);
        assertEquals(MainActivity.class.getName(), next(host));
        firstLaunch("start", false);
        StartupNavigation.openStartScreen(host);
        assertEquals(ExtraScreenActivity.class.getName(), next(host));
        firstLaunch("extra1", false);
        StartupNavigation.openStartScreenAfterAd(host);
        assertEquals(ExtraScreen2Activity.class.getName(), next(host));
    }

    @Test
    public void timeWindowRoutesOnTheVpnState() throws Exception {
        Activity host = open(Activity.class);
        AdManager.exitFrequency = 1;
        AdManager.moreAppsFrequency = 1;
        StartupNavigation.routeByTimeWindow("1", "2", "12", host);
        assertEquals(HomeActivity.class.getName(), next(host));

        // The three strings select a different route here, and the VPN screen is started
        // asynchronously, so the test polls for it.
        StartupNavigation.routeByTimeWindow("0", "23", "12", host);
        Intent[] vpn = {null};
        // The assignment inside the lambda keeps the intent that was found, because each read
        // removes it.
        VpnControlTest.await(() -> (vpn[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(VPN_MainActivity.class.getName(), vpn[0].getComponent().getClassName());
        assertEquals(2, vpn[0].getIntExtra("issplash", 0));

        AFVpnService service = com.anchorfree.sdk.VpnControlTest.bindService(app);
        // With the bound service forced to CONNECTED, this window case ends at home rather than
        // the VPN screen.
        service.controller.setState(VpnState.CONNECTED, true);
        StartupNavigation.routeByTimeWindow("22", "6", "23", host);
        String[] started = {null};
        VpnControlTest.await(() -> (started[0] = next(host)) != null);
        assertEquals(HomeActivity.class.getName(), started[0]);
    }

    @Test
    public void permissionScreenAsksForStorageThenRoutes() {
        Activity_Permission screen = open(Activity_Permission.class);
        // Opening the screen records its first launch as done.
        assertFalse(app.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_permission", true));
        screen.findViewById(R.id.permission).performClick();
        // Without storage, the click requests permissions, which shows up as the request intent.
        // After the grant, the same click routes on to home.
        assertNotNull(shadowOf(screen).getLastRequestedPermission());
        assertEquals(ASK, next(screen));
        grantStorage();
        screen.findViewById(R.id.permission).performClick();
        assertEquals(HomeActivity.class.getName(), next(screen));
    }

    @Test
    public void startScreenActions() {
        AdManager.rewardEnabled = 1;
        AdManager.splashDelayMs = 1;
        AdManager.appStoreUrl = "https://example.org/app";
        AdManager.adIconUrl = "https://example.org/more";
        AdManager.privacyPolicyUrl = "https://example.org/privacy";
        MainActivity main = open(MainActivity.class);
        // Start also needs storage. It first asks for it, and after the grant it opens the first
        // intro screen.
        main.findViewById(R.id.img_start).performClick();
        assertEquals(ASK, next(main));
        grantStorage();
        main.findViewById(R.id.img_start).performClick();
        assertEquals(ExtraScreenActivity.class.getName(), next(main));

        // Share goes through a chooser. The actual send intent is its EXTRA_INTENT, which carries
        // text with the app's store id and an image URI from the app's file provider.
        main.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.renrorel.screenstream.screenmirror"));
        assertEquals("com.renrorel.screenstream.screenmirror.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Replacing the cached banner file with a directory of the same name makes writing the
        // image fail. Share then starts nothing and shows a toast.
        File banner = new File(main.getExternalCacheDir(), "banner.jpg");
        assertTrue(banner.delete() && banner.mkdir());
        main.findViewById(R.id.img_share).performClick();
        assertNull("a failed write shares nothing", shadowOf(main).getNextStartedActivity());
        assertEquals("Unable to share", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.img_rate).performClick();
        // Rate opens the store details link for the app's own package.
        assertEquals("market://details?id=com.renrorel.screenstream.screenmirror", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.img_privacy).performClick();
        assertEquals(WebActivity.class.getName(), next(main));
        main.findViewById(R.id.moreapp).performClick();
        assertEquals(AdManager.adIconUrl, shadowOf(main).getNextStartedActivity().getDataString());

        // The promo icon in the first animation slot opens a dialog. After the looper runs, its
        // positive button starts a view of appStoreUrl.
        RelativeLayout slot = main.findViewById(R.id.rl_anim1);
        slot.findViewById(R.id.iv_anim).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdManager.appStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void startScreenBackGoesToTheExitScreensOrExits() {
        MainActivity main = open(MainActivity.class);
        // With no exit screens enabled, the first back press does not finish the screen and the
        // second one does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        AdManager.bannerFrequency = 1;
        // With banner frequency on, back opens the exit screen. With native frequency on instead,
        // back shows the exit dialog, and yes leads to the thank-you screen.
        MainActivity second = open(MainActivity.class);
        second.onBackPressed();
        assertEquals(BackActivity.class.getName(), next(second));
        AdManager.bannerFrequency = 0;
        AdManager.nativeFrequency = 1;
        second.onBackPressed();
        confirmDialog(true);
        assertEquals(ThankYouActivity.class.getName(), next(second));
    }

    @Test
    public void introScreensContinueByTheFlagsAndRecordTheirFirstLaunch() {
        AdManager.nativeFallbackEnabled = 1;
        // Opening each intro screen records its own first launch as done.
        ExtraScreenActivity one = open(ExtraScreenActivity.class);
        assertFalse(app.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra1", true));
        // With native fallback on, continue leads from the first intro to the second.
        one.findViewById(R.id.ll_continue).performClick();
        assertEquals(ExtraScreen2Activity.class.getName(), next(one));

        AdManager.appOpenFrequency = 1;
        AdManager.redirectUrl = "https://example.org/game";
        ExtraScreen2Activity two = open(ExtraScreen2Activity.class);
        assertFalse(app.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra2", true));
        // Play opens the redirect URL as a view intent, repeat opens the remote list, and continue
        // goes home.
        two.findViewById(R.id.ll_playgame).performClick();
        assertEquals(AdManager.redirectUrl, shadowOf(two).getNextStartedActivity().getDataString());
        two.findViewById(R.id.ll_txtrepeart).performClick();
        assertEquals(List_Activity.class.getName(), next(two));
        two.findViewById(R.id.ll_continue).performClick();
        assertEquals(HomeActivity.class.getName(), next(two));

        // Pressed again after the second intro has been seen and appOpenFrequency set, continue on
        // the first intro now goes home.
        one.findViewById(R.id.ll_continue).performClick();
        assertEquals(HomeActivity.class.getName(), next(one));
    }

    @Test
    public void exitScreenListsMoreAppsAndItsDialogContinuesOrQuits() {
        // A single more-apps entry, whose package name forms the store link that the grid item
        // opens.
        AdManager.moreAppsList.add(new AdConfig("", "Remote Pro", "com.example.remote", "logo", "", "", "", false));
        BackActivity back = open(BackActivity.class);
        GridView grid = back.findViewById(R.id.gvAppList);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("market://details?id=com.example.remote", shadowOf(back).getNextStartedActivity().getDataString());
        // On the exit screen's dialog, no goes home and yes goes to the thank-you screen.
        back.onBackPressed();
        confirmDialog(false);
        assertEquals(HomeActivity.class.getName(), next(back));
        back.onBackPressed();
        confirmDialog(true);
        assertEquals(ThankYouActivity.class.getName(), next(back));
    }

    @Test
    public void homeTilesOpenTheHubsAndBackGoesToTheExitScreen() {
        HomeActivity home = open(HomeActivity.class);
        // Each tile opens its hub. With native frequency on, back shows the exit dialog, and yes
        // leads to the exit screen rather than the thank-you screen.
        home.findViewById(R.id.streaming).performClick();
        assertEquals(StreamingVideoActivity.class.getName(), next(home));
        home.findViewById(R.id.remote).performClick();
        assertEquals(List_Activity.class.getName(), next(home));
        AdManager.nativeFrequency = 1;
        home.onBackPressed();
        confirmDialog(true);
        assertEquals(BackActivity.class.getName(), next(home));
    }
}
