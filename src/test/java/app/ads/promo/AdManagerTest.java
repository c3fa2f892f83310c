/*
 * Exercises the ad manager under Robolectric with a paused main looper. Each test first resets the
 * manager's static configuration and rotation state, then builds a fresh activity and a new
 * singleton. It then drives one path (interstitial, in-house full-screen, native, banner, header,
 * dialogs or list parsing) and checks the views, started intents and callback counts that result.
 * Ad loads, shows and image decodes are posted to the main looper, so assertions that depend on
 * them follow an idle() call. The shared completions counter checks that every path finishes its
 * callback exactly as often as expected.
 */
package app.ads.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pesonal.adsdk.CustomIntAds_Activity;
import com.renrorel.screenstream.screenmirror.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import app.store.AppListAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the PNG files from
     * png() never outlive a test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private AppCompatActivity activity;
    private AdManager manager;
    /**
     * Counts callback runs. Tests assert exact values to prove that a path completes once, or not
     * yet.
     */
    private final AtomicInteger completions = new AtomicInteger();
    private final AdCompletionCallback callback = completions::incrementAndGet;

    @Before
    public void setUp() {
        // The manager keeps its configuration in static fields, so these must be reset before
        // getInstance at the end of setUp. Otherwise one test's settings would leak into the next,
        // and the singleton would stay bound to an earlier activity.
        AdManager.instance = null;
        // An empty list and index 0 make getNextAd start from the first parsed entry.
        AdManager.adList.clear();
        AdManager.adRotationIndex = 0;
        AdManager.adsEnabled = 1;
        AdManager.interstitialEnabled = 1;
        AdManager.interstitialType = 0;
        AdManager.nativeFallbackEnabled = 0;
        AdManager.nativeAdType = 1;
        AdManager.bannerType = 0;
        AdManager.bannerFallbackEnabled = 0;
        AdManager.gifHeaderEnabled = 0;
        AdManager.progressDialogEnabled = 0;
        // Tests that need an ad to load set their own unit id after setUp.
        AdManager.interstitialAdUnitIds[0] = "";
        AdManager.nativeAdUnitIds[0] = "";
        AdManager.bannerAdUnitIds[0] = "";
        // The in-house interstitial activity holds its callback in a static field. Clearing it
        // stops a callback from an earlier test from being counted here.
        CustomIntAds_Activity.layoutStyle = 0;
        CustomIntAds_Activity.adCallback = null;
        // setup() drives the activity through create, start and resume. Its shadow then records
        // started intents and the dialogs it shows.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager = AdManager.getInstance(activity);
    }

    /**
     * Runs every task already due on the main looper without advancing the clock. Delayed work
     * needs idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The container is nested in a root that becomes the content view, so it is attached to the
     * window. Its own visibility can be checked after the manager hides or shows it.
     */
    private ViewGroup slot() {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        root.addView(container);
        activity.setContentView(root);
        return container;
    }

    /**
     * The name gets an "/extra" suffix, yet the in-house screen is expected to show only "Space
     * Game", the part before the slash. A rating of "4.5" appears as 4.5 stars and as "(4.5)".
     */
    private static JSONObject inHouseAd(String name, String target) throws Exception {
        return new JSONObject().put("ad_id", 1).put("app_name", name + "/extra").put("app_packageName", target)
                .put("app_logo", "logo.png").put("app_banner", "banner.png").put("app_shortDecription", " Best game ")
                .put("app_rating", "4.5").put("app_download", "1000").put("app_AdFormat", "interstitial");
    }

    /** A small PNG on disk, as an image URL that Glide loads. */
    private String png(String name) throws Exception {
        // Writes an 8×8 RGB image and returns its path. Tests put that path where an image URL is
        // expected.
        File file = storage.newFile(name + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /** Glide decodes off the main thread and posts the result to it. */
    private static void awaitImage(ImageView view) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 seconds. It idles the looper each round so the
        // posted decode result reaches the view.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("the image shows", view.getDrawable());
    }

    private static Dialog clickPositive() {
        // Takes the most recently shown dialog. Idling after the click runs whatever the positive
        // button posts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void loadedInterstitialIsShownAndCompletesOnceAfterDismissal() {
        // With a unit id set, the load finishes on idle and stores its ad in interstitialAd.
        AdManager.interstitialAdUnitIds[0] = "inter-unit";
        manager.loadInterstitial(activity);
        idle();
        w8.a_2 loaded = manager.interstitialAd;
        assertNotNull(loaded);

        // The show does not complete synchronously. The count is 0 right after the call and 1 only
        // after the posted show and dismissal run. The dismissal also starts a new load, so a
        // different ad replaces the first.
        manager.tryShowInterstitial(activity, callback, AdManager.splashEnabled);
        assertEquals(0, completions.get());
        idle();
        assertEquals(1, completions.get());
        assertNotNull("a new interstitial is loaded after dismissal", manager.interstitialAd);
        assertTrue(manager.interstitialAd != loaded);
    }

    @Test
    public void aSecondShowDuringTheProgressDialogLeavesNoDialogOpen() {
        AdManager.interstitialAdUnitIds[0] = "inter-unit";
        // The progress dialog path delays the show. Calling it twice in a row and then advancing
        // the clock 2 seconds checks that no dialog is left showing and that the callback ran
        // once.
        AdManager.progressDialogEnabled = 1;
        manager.loadInterstitial(activity);
        idle();
        manager.tryShowInterstitial(activity, callback, AdManager.splashEnabled);
        manager.tryShowInterstitial(activity, callback, AdManager.splashEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
        assertEquals(1, completions.get());
    }

    @Test
    public void inHouseInterstitialOpensAndCompletesWhenClosed() throws Exception {
        // Logo and banner are replaced with real PNG paths so the image load can actually decode.
        // interstitialType 1 selects the in-house path.
        manager.parseAdList(new JSONArray().put(inHouseAd("Space Game", "com.example.space")
                .put("app_logo", png("logo")).put("app_banner", png("banner"))));
        AdManager.interstitialType = 1;

        manager.tryShowInterstitial(activity, callback, AdManager.splashEnabled);
        // The in-house ad opens as its own activity, so the callback stays pending until that
        // activity closes.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomIntAds_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, completions.get());

        // The activity is built from the recorded intent so it sees the same extras the manager
        // sent.
        CustomIntAds_Activity ad = Robolectric.buildActivity(CustomIntAds_Activity.class, started).setup().get();
        assertEquals("Space Game", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertEquals("Download", ((TextView) ad.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        awaitImage(ad.findViewById(R.id.native_ad_icon));

        // The call-to-action opens a market URI built from the ad's package name.
        ad.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("market://details?id=com.example.space", shadowOf(ad).getNextStartedActivity().getDataString());

        // Closing finishes the activity and runs the callback. The second close button then leaves
        // the count at 1.
        ad.findViewById(R.id.ImgClose).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(1, completions.get());
        ad.findViewById(R.id.adPersonalCloseBtn).performClick();
        assertEquals("the callback runs once", 1, completions.get());
    }

    @Test
    public void adsOffOrGateClosedCompleteAtOnce() throws Exception {
        manager.parseAdList(new JSONArray().put(inHouseAd("Game", "com.example.game")));
        AdManager.interstitialType = 1;

        // Gate 0 with nativeFallbackEnabled off completes at once (count 1). With it on, the same
        // call starts the in-house activity and leaves the count unchanged.
        manager.tryShowFullScreenAd(activity, callback, 0);
        assertEquals("nativeFallbackEnabled is off", 1, completions.get());
        AdManager.nativeFallbackEnabled = 1;
        manager.tryShowFullScreenAd(activity, callback, 0);
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // With adsEnabled 0, the interstitial completes immediately (count 2) and starts nothing.
        AdManager.adsEnabled = 0;
        manager.tryShowInterstitial(activity, callback, 0);
        assertEquals(2, completions.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void frequencyCapSkipsCallsBetweenShows() throws Exception {
        manager.parseAdList(new JSONArray().put(inHouseAd("Game", "com.example.game")));
        AdManager.interstitialType = 1;
        int shown = 0;
        // With a gate of 3, four calls give: call 1 shows, calls 2 and 3 are skipped, call 4
        // shows. Skipped calls complete immediately, while shown ones wait for the activity to
        // close. That makes 2 shown and 2 completions.
        for (int call = 0; call < 4; call++) {
            manager.tryShowInterstitial(activity, callback, 3);
            if (shadowOf(activity).getNextStartedActivity() != null) shown++;
        }
        assertEquals("calls 1 and 4 show", 2, shown);
        assertEquals(2, completions.get());
    }

    @Test
    public void nativeAdIsBoundIntoEachLayoutType() {
        AdManager.nativeAdUnitIds[0] = "native-unit";
        // Each layout type gets a fresh slot, and loadedNativeAd is cleared so every round loads
        // and binds its own ad. The test ad echoes its unit id in the body text, and only type 3
        // lacks a media view. After binding, a next ad is already stored.
        for (int type : new int[]{1, 2, 3, 4}) {
            ViewGroup container = slot();
            manager.loadedNativeAd = null;
            manager.showNativeAdInLayout(activity, container, null, type);
            idle();
            NativeAdView adView = container.findViewById(R.id.adview);
            assertEquals(View.VISIBLE, adView.getVisibility());
            assertEquals("Sample ad", ((TextView) adView.getHeadlineView()).getText().toString());
            assertEquals("Served for native-unit", ((TextView) adView.getBodyView()).getText().toString());
            assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
            assertEquals("only the banner style has no media view", type != 3, container.findViewById(R.id.ad_media) != null);
            assertNotNull("the next ad is preloaded", manager.loadedNativeAd);
        }
    }

    @Test
    public void unfilledNativeSlotShowsInHouseCardOrHides() throws Exception {
        // With no native unit id and no in-house ads, the container is hidden and the supplied
        // ImageView is shown in its place.
        ImageView space = new ImageView(activity);
        ViewGroup hidden = slot();
        manager.showNativeAdInLayout(activity, hidden, space, 2);
        assertEquals("nothing to show: the background image instead", View.GONE, hidden.getVisibility());
        assertEquals(View.VISIBLE, space.getVisibility());

        // Once an in-house ad is parsed and interstitialType is 1, a type 2 slot shows an in-house
        // card. The card has fixed headline and button texts and the rating in parentheses.
        manager.parseAdList(new JSONArray().put(inHouseAd("Puzzle", "https://example.com/play")));
        AdManager.interstitialType = 1;
        ViewGroup card = slot();
        manager.showNativeAdInLayout(activity, card, null, 2);
        idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Play & Win Coins Daily.", ((TextView) card.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("Play Now", ((TextView) card.findViewById(R.id.btn_install)).getText().toString());
        assertEquals("(4.5)", ((TextView) card.findViewById(R.id.tv_rating)).getText().toString());
    }

    @Test
    public void bannerSlotTakesAdaptiveBannerOrNativeBanner() {
        // bannerType 2 puts exactly one adaptive banner view into banner_container. Type 1 binds a
        // native ad with its star rating hidden. Type 0 hides the slot.
        AdManager.bannerType = 2;
        AdManager.bannerAdUnitIds[0] = "banner-unit";
        ViewGroup adaptive = slot();
        manager.showBannerAd(activity, adaptive);
        idle();
        FrameLayout holder = adaptive.findViewById(R.id.banner_container);
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof n8.g_2);

        AdManager.bannerType = 1;
        AdManager.nativeAdUnitIds[0] = "native-unit";
        ViewGroup nativeBanner = slot();
        manager.showBannerAd(activity, nativeBanner);
        idle();
        NativeAdView adView = nativeBanner.findViewById(R.id.adview);
        assertEquals("Sample ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, adView.getStarRatingView().getVisibility());

        AdManager.bannerType = 0;
        ViewGroup off = slot();
        manager.showBannerAd(activity, off);
        assertEquals(View.GONE, off.getVisibility());
    }

    @Test
    public void adaptiveBannerSizeFollowsTheScreen() {
        // The width is the screen width in dp, truncated. For example, 1080 px at density 2.625
        // gives 411. The height is only checked to fall between 50 and 90.
        n8.f_2 size = manager.computeAdSize(activity);
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density);
        assertEquals(widthDp, size.width);
        assertTrue(size.height >= 50 && size.height <= 90);
    }

    @Test
    public void gifHeaderConfirmsThenOpensRedirectUrl() {
        RelativeLayout header = new RelativeLayout(activity);
        AdManager.showGifHeader(activity, header);
        assertEquals(View.GONE, header.getVisibility());

        AdManager.gifHeaderEnabled = 1;
        AdManager.redirectUrl = "https://example.com/promo";
        AdManager.showGifHeader(activity, header);
        assertEquals(View.VISIBLE, header.getVisibility());
        header.findViewById(R.id.iv_anim).performClick();
        clickPositive();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/promo", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void redirectConfirmRunsOnlyOnYes() {
        AtomicInteger confirmed = new AtomicInteger();
        AdManager.showRedirectConfirm(activity, confirmed::incrementAndGet);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(0, confirmed.get());
        AdManager.showRedirectConfirm(activity, confirmed::incrementAndGet);
        clickPositive();
        assertEquals(1, confirmed.get());
    }

    @Test
    public void installAndUpdateDialogsOpenTheirUrl() {
        manager.showInstallDialog("https://example.com/app.apk", activity);
        Dialog install = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(install).isCancelable());
        install.findViewById(R.id.update).performClick();
        assertEquals("https://example.com/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        manager.showUpdateDialog("https://example.com/update", activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("https://example.com/update", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void parseAdListStopsAtFirstIncompleteEntry() throws Exception {
        JSONObject incomplete = inHouseAd("Broken", "com.example.broken");
        incomplete.remove("app_rating");
        manager.parseAdList(new JSONArray().put(inHouseAd("First", "com.example.first")).put(incomplete)
                .put(inHouseAd("Last", "com.example.last")));
        assertEquals(1, AdManager.adList.size());
        assertEquals("com.example.first", AdManager.adList.get(0).target);
        assertSame(AdManager.adList.get(0), manager.getNextAd());
        assertSame("the rotation wraps", AdManager.adList.get(0), manager.getNextAd());
    }

    @Test
    public void moreAppsSkipOwnPackageAndShowInGrid() throws Exception {
        JSONArray apps = new JSONArray();
        for (String pkg : new String[]{activity.getPackageName(), "com.example.other"}) {
            apps.put(new JSONObject().put("app_id", "7").put("app_name", "Other App").put("app_packageName", pkg)
                    .put("app_logo", "logo.png").put("app_status", "1"));
        }
        AdManager.parseMoreApps(new JSONObject().put("MORE_APP_SPLASH", apps), activity);
        assertEquals(1, AdManager.moreAppsList.size());

        AppListAdapter adapter = new AppListAdapter(activity, AdManager.moreAppsList);
        View row = adapter.getView(3, null, new GridView(activity));
        assertEquals("Other App", ((TextView) row.findViewById(R.id.txtname)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imglogo)).getDrawable());
    }

    @Test
    public void promoClickListenersConfirmThenOpenTheirLink() throws Exception {
        // Each of the three listeners starts nothing on click; it first shows a confirmation, and
        // Yes opens its own URL. LinkClickListener has no confirmation step and opens the store
        // page for the ad's package directly.
        AdManager.appStoreUrl = "https://example.com/store";
        AdManager.supportEmail = "https://example.com/support";
        AdManager.shareText = "https://example.com/share";
        View.OnClickListener[] listeners = {new OpenAdClickListener(activity), new OpenAdClickListenerAlt(activity),
                new OpenAdClickListenerSecond(activity)};
        String[] urls = {AdManager.appStoreUrl, AdManager.supportEmail, AdManager.shareText};
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onClick(null);
            assertNull(shadowOf(activity).getNextStartedActivity());
            clickPositive();
            assertEquals(urls[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }

        manager.parseAdList(new JSONArray().put(inHouseAd("Game", "com.example.game")));
        new LinkClickListener(manager, AdManager.adList.get(0), activity).onClick(null);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
