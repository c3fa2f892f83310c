/*
 * Runs the app's ads from one shared instance returned by getInstance, which holds remotely set
 * switches, unit IDs and colours in static fields and the pending interstitial, banner and native
 * ads in instance fields. In-house promos parsed by parseAdList rotate through getNextAd and feed
 * the interstitial fallback and showMoreAppsBanner. Network ads are loaded ahead by
 * loadInterstitial, loadBannerAd, preloadNativeAd and preloadSplashNativeAd, then used by
 * showInterstitial, showBannerAd and showNativeAdInLayout, which clear the slot they used; the
 * banner and native paths start the next load at once. populateNativeAd and populateSplashNativeAd
 * bind a loaded native ad into an inflated layout. The show methods branch on the static switches,
 * and with their zero defaults tryShowInterstitial, showBannerAd and showNativeAdInLayout show
 * nothing.
 */
package app.ads.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pesonal.adsdk.CustomIntAds_Activity;
import com.renrorel.screenstream.screenmirror.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t8.a2_2;
import t8.a3_2;
import t8.c3_2;
import t8.d0_2;
import t8.j3_2;
import t8.l2_2;
import t8.o2_2;
import t8.p2_2;
import t8.z1_2;

import app.ads.aq;
import app.ads.b80;
import app.ads.gq;
import app.ads.k20;
import app.ads.l20;
import app.ads.qr;
import app.ads.ss;
import app.ads.vz;

public class AdManager {

    /**
     * Shared by every caller and overwritten on each getInstance call; the Glide loads in
     * showMoreAppsBanner go through it, so it is whichever activity asked last.
     */
    public static Activity activity;
    /**
     * Created lazily by getInstance; its instance fields (pending ads, show counter, progress
     * dialog) carry over from one activity to the next.
     */
    public static AdManager instance;

    /**
     * In-house promos from parseAdList; cleared and refilled on each parse and read round-robin by
     * getNextAd.
     */
    public static List<AdItem> adList = new ArrayList<>();

    public static SharedPreferences prefs;

    /**
     * Two slots per ad format, but the loaders in this class read only index 0 of each array.
     */
    public static String[] rewardAdUnitIds = {"", ""};
    public static String[] interstitialAdUnitIds = {"", ""};
    public static String[] nativeAdUnitIds = {"", ""};
    public static String[] bannerAdUnitIds = {"", ""};

    /**
     * Next position in adList for getNextAd; reset to 0 when it reaches the list size.
     */
    public static int adRotationIndex = 0;

    /**
     * Remote switches held as ints. Most checks here test for 0 to skip a feature, while
     * preloadNativeAd and preloadSplashNativeAd require adsEnabled to be exactly 1.
     */
    public static int interstitialEnabled = 0;
    /**
     * Read only by tryShowFullScreenAd, as a third switch that must be nonzero before an
     * interstitial is tried.
     */
    public static int nativeFallbackEnabled = 0;
    /**
     * 0 turns off native placements in showNativeAdInLayout and showMoreAppsBanner. With 1, plus
     * an empty native unit ID, interstitialType 0 and the fallback off, showNativeAdInLayout hides
     * the slot instead of loading.
     */
    public static int nativeAdType = 0;
    /**
     * Chooses showBannerAd's mode: 0 is off, 2 is a banner view, and any other value is a native
     * ad in a banner layout. inflateAdLayout uses 1 to pick the small-banner layout, and
     * preloadSplashNativeAd preloads only when it is 1.
     */
    public static int bannerType = 0;
    /**
     * When 1, showInterstitial falls back to an in-house promo screen if no network interstitial
     * is loaded.
     */
    public static int interstitialType = 0;
    /**
     * When 1, disabled placements keep their container visible, and showNativeAdInLayout places
     * the spacer-filled layout before any ad arrives.
     */
    public static int bannerFallbackEnabled = 0;
    public static int splashEnabled = 0;
    public static int appOpenEnabled = 0;
    public static int rewardEnabled = 0;
    public static int fullScreenEnabled = 0;
    public static int exitAdEnabled = 0;
    public static int moreAppsEnabled = 0;
    public static int adsEnabled = 0;
    /**
     * When 1, showInterstitialWithProgress shows a one-second loading dialog before each
     * interstitial.
     */
    public static int progressDialogEnabled = 0;
    public static int interstitialFrequency = 0;
    public static int bannerFrequency = 0;
    public static int nativeFrequency = 0;
    public static int splashFrequency = 0;
    public static int exitFrequency = 0;
    public static int rewardFrequency = 0;

    public static int appOpenFrequency = 0;
    public static int moreAppsFrequency = 0;

    public static String privacyPolicyUrl = "";
    public static String termsUrl = "";
    public static String localeCode = "US";
    public static int splashDelayMs = 0;

    public static int nativeLayoutType = 0;
    public static int gifDelayMs = 0;

    public static String appStoreUrl = "";
    public static String supportEmail = "";
    public static String shareText = "";
    public static String shareTitle = "";
    public static String feedbackUrl = "";
    public static String shareUrl = "";
    public static String redirectUrl = "";

    public static int gifHeaderEnabled = 0;

    public static String gifUrl = "";

    public static int moreAppsLayoutType = 0;

    /**
     * Colours are hex without the leading '#'. It is added at use and the result goes to
     * Color.parseColor, so each value must be 6 (RGB) or 8 (ARGB) hex digits or parsing throws;
     * 00ffffff is fully transparent white.
     */
    public static String buttonBgColor = "000000";
    public static String adBgColor = "00ffffff";
    public static String spaceBgColor = "00ffffff";
    public static String headlineColor = "000000";
    public static String bodyColor = "000000";

    public static String countryCode = "US";

    public static String versionCode = "0";
    public static String pluginVersion = "0";

    public static String adTitle = "";
    public static String adDescription = "";
    public static String adButtonText = "";
    public static String adIconUrl = "";
    public static String adImageUrl = "";

    public static int bannerHeight = 0;
    public static int nativeHeight = 0;

    /**
     * Filled by parseMoreApps with the other apps listed under MORE_APP_SPLASH.
     */
    public static ArrayList<AdConfig> moreAppsList = new ArrayList<>();

    /**
     * Set by loadInterstitial's success callback and cleared once the ad is shown, fails or is
     * dismissed; showInterstitial branches on whether it is null.
     */
    public w8.a_2 interstitialAd = null;
    /**
     * Banner view preloaded by loadBannerAd and handed to the container by showBannerAd, which
     * then clears it; the load-side callback c also clears it.
     */
    public n8.g_2 bannerAdView = null;
    /**
     * Native ad waiting for showNativeAdInLayout; set by preloadNativeAd and reset to null once it
     * is bound.
     */
    public a9.b_2 loadedNativeAd = null;

    /**
     * Advanced on each showInterstitial call with a nonzero counter, whether or not an ad was
     * shown; the modulo test against the counter uses it to show only every Nth time.
     */
    public int adShowCounter = 0;

    public static boolean progressDialogShown = false;

    /**
     * Latest loading dialog, kept so a second call can see that it is still showing.
     */
    public Dialog progressDialog;
    public static String splashTitle = "";
    public static String splashSubtitle = "";

    /**
     * Native ad waiting for showBannerAd's native mode; set by preloadSplashNativeAd and cleared
     * when used.
     */
    public a9.b_2 cachedSplashNativeAd = null;

    /**
     * Writes the static activity field through this. getInstance is the path that keeps one shared
     * instance, and with it the pending ads.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Updates the shared activity on every call, even when the instance already exists, so the
     * field always holds the latest caller's activity.
     */
    public static AdManager getInstance(Activity activity) {
        AdManager.activity = activity;
        if (instance == null) {
            instance = new AdManager(activity);
        }
        return instance;
    }

    /**
     * Rebuilds adList from a JSON array of promo objects. Each object must have every key read
     * below. A missing or mistyped key throws JSONException, which ends the loop but keeps the
     * items added so far.
     */
    public void parseAdList(JSONArray jsonArray) {
        try {
            if (adList != null) {
                adList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdItem adItem = new AdItem();

                // ad_id and app_AdFormat are read but not stored, so they must still exist with
                // the right type or the parse stops.
                jsonObject.getInt("ad_id");
                // Field names do not match the keys: linkType gets the app name, target the
                // package name or link, label the logo URL, extraA the banner URL, extraB the
                // description, extraC the rating and extraD the download count.
                adItem.linkType = jsonObject.getString("app_name");
                adItem.target = jsonObject.getString("app_packageName");
                adItem.label = jsonObject.getString("app_logo");
                adItem.extraA = jsonObject.getString("app_banner");
                adItem.extraB = jsonObject.getString("app_shortDecription");
                adItem.extraC = jsonObject.getString("app_rating");
                adItem.extraD = jsonObject.getString("app_download");
                jsonObject.getString("app_AdFormat");

                adList.add(adItem);
            }
        } catch (JSONException e) {
            e.toString();
        }
    }

    /**
     * Round-robin read of adList. The list must not be empty, because adList.get(0) on an empty
     * list throws, so callers check the size first. With three items, successive calls return
     * indexes 0, 1, 2, 0, 1 and so on.
     */
    public AdItem getNextAd() {
        if (adRotationIndex == adList.size()) adRotationIndex = 0;
        AdItem item = adList.get(adRotationIndex);
        adRotationIndex += 1;
        return item;
    }

    /**
     * Runs the callback at once, with no ad, when ads or interstitials are off; otherwise defers
     * to showInterstitial with the same frequency counter.
     */
    public void tryShowInterstitial(final Activity activity, final AdCompletionCallback callback, final int counter) {
        if (adsEnabled == 0 || interstitialEnabled == 0) {
            callback.onComplete();
            return;
        }
        showInterstitial(activity, callback, counter);
    }

    /**
     * Same as tryShowInterstitial, but nativeFallbackEnabled must also be nonzero.
     */
    public void tryShowFullScreenAd(final Activity activity, final AdCompletionCallback callback, final int counter) {
        if (adsEnabled == 0 || interstitialEnabled == 0 || nativeFallbackEnabled == 0) {
            callback.onComplete();
            return;
        }
        showInterstitial(activity, callback, counter);
    }

    /**
     * Shows an interstitial or completes the callback. With no network ad loaded, it uses an
     * in-house promo when interstitialType is 1 and adList is not empty; otherwise it starts a
     * load and completes at once. A counter of 0 shows every time. A counter N shows when
     * adShowCounter is a multiple of N, so N = 3 shows on the 1st, 4th and 7th counted calls,
     * because the count starts at 0. The callback may be null.
     */
    public final void showInterstitial(final Activity activity, final AdCompletionCallback callback, final int counter) {
        if (interstitialAd == null) {
            if (adList.size() == 0) {
                // No promos to fall back on: start a network load for a later call and let the
                // caller continue now.
                loadInterstitial(activity);
                if (callback != null) callback.onComplete();
                return;
            }

            // The rotation advances here even when the frequency check below skips the promo.
            AdItem item = getNextAd();
            if (item != null && interstitialType == 1) {
                if (counter == 0) {
                    // The promo and callback are handed over through static fields of the promo
                    // activity, which must be set before it starts; this branch does not run the
                    // callback itself.
                    CustomIntAds_Activity.adInfo = item;
                    CustomIntAds_Activity.adCallback = callback;
                    activity.startActivity(new Intent(activity, CustomIntAds_Activity.class));
                    // A counter of 0 returns before adShowCounter is incremented, so only calls
                    // with a nonzero counter are counted.
                    return;
                } else {
                    if (adShowCounter % counter == 0) {
                        CustomIntAds_Activity.adInfo = item;
                        CustomIntAds_Activity.adCallback = callback;
                        activity.startActivity(new Intent(activity, CustomIntAds_Activity.class));
                    } else {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }
                adShowCounter++;
                return;
            }

            // interstitialType is not 1: start a network load and continue without an ad.
            loadInterstitial(activity);
            if (callback != null) callback.onComplete();
            return;
        }

        // A network ad is loaded. With a counter of 0 it is shown on every call and the show
        // counter is not advanced.
        if (counter == 0) {
            showInterstitialWithProgress(activity);
            // The listener clears interstitialAd in all three callbacks. e also runs the callback
            // and loads the next ad, f runs the callback without reloading, and g only clears the
            // slot.
            interstitialAd.b(new ed.s() {
                @Override
                public void e() {
                    // Only e reloads. After f, the next load starts on a later showInterstitial
                    // call that finds the slot empty.
                    interstitialAd = null;
                    if (callback != null) callback.onComplete();
                    loadInterstitial(activity);
                }

                @Override
                public void f(n8.a_2 adError) {
                    interstitialAd = null;
                    if (callback != null) callback.onComplete();
                }

                @Override
                public void g() {
                    interstitialAd = null;
                }
            });
            return;
        } else {
            // Frequency gate: with counter 2, an ad shows when adShowCounter is 0, 2, 4 and so on;
            // other calls just continue.
            if (adShowCounter % counter == 0) {
                showInterstitialWithProgress(activity);
                interstitialAd.b(new ed.s() {
                    @Override
                    public void e() {
                        interstitialAd = null;
                        if (callback != null) callback.onComplete();
                        loadInterstitial(activity);
                    }

                    @Override
                    public void f(n8.a_2 adError) {
                        interstitialAd = null;
                        if (callback != null) callback.onComplete();
                    }

                    @Override
                    public void g() {
                        interstitialAd = null;
                    }
                });
            } else {
                // Skipped by the frequency rule: continue without an ad, while the counter below
                // still advances.
                if (callback != null) callback.onComplete();
            }
        }
        adShowCounter++;
    }

    /**
     * Works out a banner size from the screen. Width is the window width in dp. The height is the
     * smaller of a cap and a width-based preferred height, but at least 50. For example, 1080 px
     * at density 2.75 gives 392 dp of width, and 2340 px gives 851 dp of height, so the cap is
     * min(90, 128) = 90. 392 falls in the lowest band, so round(392 / 320 × 50) = 61, and the size
     * is 392 × 61.
     */
    public final n8.f_2 computeAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        n8.f_2 adSize = n8.f_2.i;

        // Screen height comes from the application context's resources when available, otherwise
        // from the activity's.
        Context context = activity;
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext != null) context = applicationContext;
        DisplayMetrics displayMetrics;
        Resources resources = context.getResources();
        int i = -1;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            i = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        }
        // The resources or their metrics were unavailable: use the size class's preset constant
        // instead of computing one.
        if (i == -1) {
            adSize = n8.f_2.q;
        } else {
            // Height cap: 15% of the screen height in dp, never above 90.
            int round2 = Math.min(90, Math.round(i * 0.15f));
            int round3;
            // The bands scale the 728×90, 468×60 and 320×50 banner shapes to the width, with fixed
            // heights of 81 and 68 in the gaps between bands.
            if (adWidth > 655) {
                round3 = Math.round((adWidth / 728.0f) * 90.0f);
            } else if (adWidth > 632) {
                round3 = 81;
            } else if (adWidth > 526) {
                round3 = Math.round((adWidth / 468.0f) * 60.0f);
            } else if (adWidth > 432) {
                round3 = 68;
            } else {
                round3 = Math.round((adWidth / 320.0f) * 50.0f);
            }
            int min = Math.min(round3, round2);
            adSize = new n8.f_2(adWidth, Math.max(min, 50));

        }
        adSize.d = true;
        return adSize;

    }

    /**
     * Requests one full-screen ad for the first interstitial unit ID with a default request. The
     * result arrives later through the callback, so interstitialAd is still null right after this
     * returns; failure leaves it null.
     */
    public void loadInterstitial(Context activity) {
        n8.e_2.a_2 adRequest = new n8.e_2.a_2();

        n8.e_2 request = new n8.e_2(adRequest);

        w8.a_2.a(activity, interstitialAdUnitIds[0], request, new w8.b_2() {
            @Override
            public void j(n8.j_2 loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void k(Object ad) {
                interstitialAd = (w8.a_2) ad;
            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected; false when there is no
     * active network.
     */
    public static boolean isNetworkConnected(final Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Fills viewGroup with the next in-house promo, or hides it when there are none. i picks the
     * layout: 2 is the small one and anything else the medium one, while setLayoutHeight resizes
     * only for i == 1. The view is inflated and the rotation advanced before the switches are
     * checked, so a disabled slot still uses up a promo.
     */
    public static void showMoreAppsBanner(AdManager adManager, final Activity activity, ViewGroup viewGroup, int i) {
        if (adList.size() != 0) {
            AdItem ai = adManager.getNextAd();
            if (ai == null) {
                viewGroup.setVisibility(View.GONE);
            } else {
                View view;
                if (i == 1) {

                    view = activity.getLayoutInflater().inflate(R.layout.cust_med_native, null);
                    adManager.setLayoutHeight(activity, viewGroup, i);

                } else if (i == 2) {

                    view = activity.getLayoutInflater().inflate(R.layout.cust_small_native, null);

                } else {

                    view = activity.getLayoutInflater().inflate(R.layout.cust_med_native, null);
                    adManager.setLayoutHeight(activity, viewGroup, i);

                }

                // Ads or native placements are off: hide the slot unless the fallback is on, in
                // which case the container is left as it was.
                if (adsEnabled == 0 || nativeAdType == 0) {
                    if (bannerFallbackEnabled == 0) {
                        viewGroup.setVisibility(View.GONE);
                    }
                    return;
                }
                // The colours come from the static fields; a malformed value makes parseColor
                // throw here.
                Button btn = (Button) view.findViewById(R.id.btn_install);
                btn.setBackgroundColor(Color.parseColor("#" + buttonBgColor));
                TextView adText = (TextView) view.findViewById(R.id.adText);
                adText.setBackgroundColor(Color.parseColor("#" + buttonBgColor));

                TextView tv_appname = (TextView) view.findViewById(R.id.tv_appname);
                tv_appname.setTextColor(Color.parseColor("#" + headlineColor));

                TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                tv_desc.setTextColor(Color.parseColor("#" + bodyColor));

                LinearLayout adView = (LinearLayout) view.findViewById(R.id.adview);
                adView.setBackgroundColor(Color.parseColor("#" + adBgColor));

                ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
                ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_appname);

                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ad_stars);
                TextView tv_rating = (TextView) view.findViewById(R.id.tv_rating);
                TextView tv_download = (TextView) view.findViewById(R.id.tv_download);

                TextView tv_desc1 = (TextView) view.findViewById(R.id.tv_desc);
                Button install_btn = (Button) view.findViewById(R.id.btn_install);

                AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
                alpha.setDuration(500); // duration - half a second
                alpha.setStartOffset(20);
                alpha.setRepeatMode(Animation.REVERSE);
                alpha.setRepeatCount(-1);

                // Images load through the shared static activity, and the banner listener receives
                // the container. An exception from starting the loads is ignored so the text below
                // still fills in.
                try {
                    Glide.with(AdManager.activity).load(ai.extraA).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ImageLoadListener(adManager, viewGroup)).into(iv_banner);
                    Glide.with(AdManager.activity).load(ai.label).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);

                } catch (Exception e) {
                }
                String btn_txt;
                // A target containing "http" is a web link and gets game-style text. Otherwise it
                // is treated as an app, and the name is the part of linkType before any '/', so
                // "Cam Tool / HD" shows "Cam Tool".
                if (ai.target.contains("http")) {
                    tv_name.setText("Play & Win Coins Daily.");
                    btn_txt = "Play Now";
                } else {
                    tv_name.setText(ai.linkType.split("/")[0].trim());
                    btn_txt = "Install";
                }
                install_btn.setText(btn_txt);
                // extraC must parse as a float, such as "4.5"; anything else throws
                // NumberFormatException before the view is attached.
                ratingBar.setRating(Float.parseFloat(ai.extraC));
                tv_rating.setText("(" + ai.extraC + ")");
                tv_download.setText(ai.extraD + " +");
                tv_desc1.setText(ai.extraB.trim());

                btn.setOnClickListener(new LinkClickListener(adManager, ai, activity));

                // Replaces any earlier content so the slot shows one promo at a time.
                viewGroup.removeAllViews();
                viewGroup.addView(view);    // Add the inflated layout to the ViewGroup
                return;
            }
        }
        // Reached when adList is empty, or after the branch for a null item.
        viewGroup.setVisibility(View.GONE);
    }

    // ─── NATIVE ───────────────────────────────────────────────────────────

    public final void populateNativeAd(ViewGroup inflatedAd, a9.b_2 nativeAd, View view, int layoutType) {
        // Binds a loaded native ad to an inflated layout and puts that layout into the container.
        // The layout must contain every id looked up here, including a NativeAdView with id
        // adview, and layouts 1 and 2 also need ad_media. An optional asset the ad lacks is
        // hidden.
        Button btn = (Button)
                view.findViewById(R.id.ad_call_to_action);

        btn.setBackgroundColor(Color.
                parseColor("#" + buttonBgColor));

        TextView adText = (TextView)
                view.findViewById(R.id.adText);

        adText.setBackgroundColor(Color.
                parseColor("#" + buttonBgColor));

        TextView tvTitle = (TextView)
                view.findViewById(R.id.ad_headline);

        tvTitle.setTextColor(Color.
                parseColor("#" + headlineColor));

        TextView tvDesc = (TextView)
                view.findViewById(R.id.ad_body);

        tvDesc.setTextColor(Color.
                parseColor("#" + bodyColor));

        // ll_space exists in only some layouts, so it is null-checked before use.
        LinearLayout space = (LinearLayout)
                view.findViewById(R.id.ll_space);

        if (space != null) {
            ((LinearLayout)
                    view.findViewById(R.id.ll_space)).
                    setBackgroundColor(Color.parseColor("#" + spaceBgColor));

        }

        // The same adview is looked up twice, once for its background and once to register the
        // assets.
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView)
                        view.findViewById(R.id.adview);

        adView.setBackgroundColor(Color.
                parseColor("#" + adBgColor));

        NativeAdView adView1 = (NativeAdView)
                view.findViewById(R.id.adview);

        adView1.setVisibility(View.VISIBLE);

        // Asset views must be registered with the NativeAdView before the setNativeAd call at the
        // end ties the ad to them.
        adView1.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView1.setBodyView(view.findViewById(R.id.ad_body));
        adView1.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        adView1.setIconView(view.findViewById(R.id.ad_app_icon));
        adView1.setPriceView(view.findViewById(R.id.ad_price));
        adView1.setStarRatingView(view.findViewById(R.id.ad_stars));
        adView1.setStoreView(view.findViewById(R.id.ad_store));
        adView1.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

        // Layouts 1 and 2 include a MediaView
        if (layoutType == 1 || layoutType == 2) {
            adView1.setMediaView(view.findViewById(R.id.ad_media));
            adView1.getMediaView().setMediaContent(nativeAd.e());
            l2_2 mediaContent = nativeAd.e();

            try {
                // Passes the media content's value to its controller when present; a remote
                // failure is ignored and the media still binds.
                if (mediaContent.a.e() != null) {
                    mediaContent.b.b(mediaContent.a.e());
                }
            } catch (RemoteException remoteException) {
            }
            n8.o_2 videoController = mediaContent.b;
            boolean hasVideo = true;
            synchronized (videoController.a) {
                if (videoController.b == null) {
                    hasVideo = false;
                }
            }
            if (hasVideo) {
                videoController.a(new n8.o_2.a_2() {
                    @Override
                    public void a() {
                    }
                });
            }
        }

        // Headline
        TextView headlineView = (TextView) adView1.getHeadlineView();
        String headline;
        try {
            // The headline is read through the concrete k20 type, so nativeAd must be of that
            // class or the cast throws. A remote failure leaves the headline empty.
            headline = ((k20) nativeAd).a.r();
        } catch (RemoteException remoteException) {
            headline = null;
        }
        headlineView.setText(headline);

        // Body — null check karo
        if (nativeAd.c() == null) {
            adView1.getBodyView().setVisibility(View.GONE);
        } else {
            adView1.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getBodyView()).setText(nativeAd.c());
        }

        // CTA — null check karo
        if (nativeAd.d() == null) {
            adView1.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView1.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView1.getCallToActionView()).setText(nativeAd.d());
        }

        // Icon — null check karo
        if (((k20) nativeAd).c == null) {
            adView1.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView1.getIconView())
                    .setImageDrawable(((k20) nativeAd).c.b);
            // Layout 2 leaves the icon's visibility as inflated; other layouts make it visible.
            if (layoutType != 2) {
                adView1.getIconView().setVisibility(View.VISIBLE);

            }
        }

        // Price — optional
        if (nativeAd.f() == null) {
            adView1.getPriceView().setVisibility(View.GONE);
        } else {
            adView1.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getPriceView())
                    .setText(nativeAd.f());
        }

        // Store — optional
        if (nativeAd.h() == null) {
            adView1.getStoreView().setVisibility(View.GONE);
        } else {
            adView1.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getStoreView())
                    .setText(nativeAd.h());
        }

        // Star rating — optional, hidden for layouts 2 and 3
        if (layoutType == 2 || layoutType == 3) {
            adView1.getStarRatingView().setVisibility(View.GONE);

        } else if (nativeAd.g() == null) {
            adView1.getStarRatingView().setVisibility(View.GONE);

        } else {
            ((RatingBar) adView1.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView1.getStarRatingView().setVisibility(View.VISIBLE);

        }

        // Advertiser — text is set, but the view stays hidden
        if (nativeAd.b() != null) {
            ((TextView) adView1.getAdvertiserView()).setText(nativeAd.b());

        }
        adView1.getAdvertiserView().setVisibility(View.GONE);

        // setNativeAd comes after every asset is filled in, and only then is the layout swapped
        // into the container, replacing any earlier ad.
        adView1.setNativeAd(nativeAd);
        inflatedAd.removeAllViews();
        inflatedAd.addView(view);
    }

    /**
     * When gifHeaderEnabled is 1, appends the animated header to relativeLayout without removing
     * earlier children; otherwise it hides the layout. A tap asks for confirmation, then opens
     * redirectUrl as read at tap time.
     */
    public static void showGifHeader(final Activity activity, RelativeLayout relativeLayout) {
        if (gifHeaderEnabled == 1) {
            relativeLayout.setVisibility(View.VISIBLE);
            View view = activity.getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            relativeLayout.addView(view);
            final ImageView ivAnim = (ImageView) view.findViewById(R.id.iv_anim);
            Glide.with(activity).load(gifUrl).into(ivAnim);
            ivAnim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRedirectConfirm(activity, new RedirectConfirmListener() {
                        @Override
                        public void onConfirmed() {
                            openCustomTab(activity, redirectUrl);
                        }
                    });
                }
            });
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Two-button confirm dialog: YES runs listener.onConfirmed and then closes, NO only closes.
     * listener must not be null.
     */
    public static void showRedirectConfirm(final Context context, final RedirectConfirmListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to redirect to the web?");

        builder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirmed();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public interface RedirectConfirmListener {
        void onConfirmed();
    }

    /**
     * Opens url as a Custom Tabs-style VIEW intent with a session extra holding a null binder, an
     * exit-animation bundle, instant apps enabled, a toolbar colour and a share state. When the
     * browser package named below is installed, the intent is pinned to it; otherwise any app that
     * handles the URL may open it. Any exception, such as no app for the URL, is printed and
     * swallowed.
     */
    public static void openCustomTab(Context context, String url) {
        try {
            PackageManager pm = context.getPackageManager();

            boolean chromeInstalled = false;
            try {
                // getApplicationInfo throws NameNotFoundException when the package is absent,
                // which leaves chromeInstalled false.
                pm.getApplicationInfo("com.android.chrome", 0);
                chromeInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            Intent intent;

            Bundle enterAnimation;
            Bundle exitAnimation;

            if (chromeInstalled) {

                intent = new Intent(Intent.ACTION_VIEW);

                Integer color = Color.parseColor("#66bb6a");
                // OR-ing in 0xff000000 forces full opacity, so 0x66bb6a becomes 0xff66bb6a.
                color = color | 0xff000000;

                enterAnimation = ActivityOptionsCompat.makeCustomAnimation(context,
                        R.anim.sdk_slide_in_right, R.anim.sdk_slide_out_left).toBundle();
                exitAnimation = ActivityOptionsCompat.makeCustomAnimation(context,
                        R.anim.sdk_slide_in_left, R.anim.sdk_slide_out_right).toBundle();
                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimation);

                // The session key's presence marks the intent as a custom-tab request; a null
                // binder means no bound session.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);

                    intent.putExtras(bundle);
                }

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // The variable is reused for the toolbar-colour bundle, since the animation bundle
                // was already put into the extras above.
                exitAnimation = new Bundle();

                if (color != null) {
                    exitAnimation.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                }

                intent.putExtras(exitAnimation);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // Pinning the package is the only difference between this branch and the else
                // branch.
                intent.setPackage("com.android.chrome");
                // NEW_TASK lets a Context that is not an activity start the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            } else {
                intent = new Intent(Intent.ACTION_VIEW);

                Integer color = Color.parseColor("#66bb6a");
                color = color | 0xff000000;

                enterAnimation = ActivityOptionsCompat.makeCustomAnimation(context,
                        R.anim.sdk_slide_in_right, R.anim.sdk_slide_out_left).toBundle();
                exitAnimation = ActivityOptionsCompat.makeCustomAnimation(context,
                        R.anim.sdk_slide_in_left, R.anim.sdk_slide_out_right).toBundle();
                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimation);

                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);

                    intent.putExtras(bundle);
                }

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                exitAnimation = new Bundle();

                if (color != null) {
                    exitAnimation.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                }

                intent.putExtras(exitAnimation);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            }

            // The enter animation is passed as the start options, while the exit animation travels
            // in the extras.
            ContextCompat.startActivity(context, intent, enterAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same binding as populateNativeAd but without the media view. showBannerAd calls it with
     * layoutType 3, which hides the stars and shows the icon when the ad has one.
     */
    public final void populateSplashNativeAd(ViewGroup inflatedAd, a9.b_2 nativeAd, View view, int layoutType) {
        Button btn = (Button)
                view.
                        findViewById(R.id.ad_call_to_action);

        btn.setBackgroundColor(Color.
                parseColor("#" + buttonBgColor));

        TextView adText = (TextView)
                view.
                        findViewById(R.id.adText);

        adText.setBackgroundColor(Color.
                parseColor("#" + buttonBgColor));

        TextView tvTitle = (TextView)
                view.
                        findViewById(R.id.ad_headline);

        tvTitle.setTextColor(Color.
                parseColor("#" + headlineColor));

        TextView tvDesc = (TextView)
                view.
                        findViewById(R.id.ad_body);

        tvDesc.setTextColor(Color.
                parseColor("#" + bodyColor));

        LinearLayout space = (LinearLayout)
                view.
                        findViewById(R.id.ll_space);

        if (space != null) {
            ((LinearLayout)
                    view.
                            findViewById(R.id.ll_space)).
                    setBackgroundColor(Color.parseColor("#" + spaceBgColor));

        }

        NativeAdView adView = (NativeAdView)
                view.
                        findViewById(R.id.adview);

        adView.setBackgroundColor(Color.
                parseColor("#" + adBgColor));

        NativeAdView adView1 = (NativeAdView) view.findViewById(R.id.adview);
        adView1.setVisibility(View.VISIBLE);

        adView1.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView1.setBodyView(view.findViewById(R.id.ad_body));
        adView1.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        adView1.setIconView(view.findViewById(R.id.ad_app_icon));
        adView1.setPriceView(view.findViewById(R.id.ad_price));
        adView1.setStarRatingView(view.findViewById(R.id.ad_stars));
        adView1.setStoreView(view.findViewById(R.id.ad_store));
        adView1.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

        // Headline
        TextView headlineView = (TextView) adView1.getHeadlineView();
        String headline;
        try {
            headline = ((k20) nativeAd).a.r();
        } catch (RemoteException remoteException) {
            headline = null;
        }
        headlineView.setText(headline);

        // Body — null check karo
        if (nativeAd.c() == null) {
            adView1.getBodyView().setVisibility(View.GONE);
        } else {
            adView1.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getBodyView()).setText(nativeAd.c());
        }

        // CTA — null check karo
        if (nativeAd.d() == null) {
            adView1.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView1.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView1.getCallToActionView()).setText(nativeAd.d());
        }

        // Icon — null check karo
        if (((k20) nativeAd).c == null) {
            adView1.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView1.getIconView())
                    .setImageDrawable(((k20) nativeAd).c.b);
            if (layoutType != 2) {
                adView1.getIconView().setVisibility(View.VISIBLE);

            }
        }

        // Price — optional
        if (nativeAd.f() == null) {
            adView1.getPriceView().setVisibility(View.GONE);
        } else {
            adView1.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getPriceView())
                    .setText(nativeAd.f());
        }

        // Store — optional
        if (nativeAd.h() == null) {
            adView1.getStoreView().setVisibility(View.GONE);
        } else {
            adView1.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getStoreView())
                    .setText(nativeAd.h());
        }

        // Star rating — optional, hidden for layouts 2 and 3
        if (layoutType == 2 || layoutType == 3) {
            adView1.getStarRatingView().setVisibility(View.GONE);

        } else if (nativeAd.g() == null) {
            adView1.getStarRatingView().setVisibility(View.GONE);

        } else {
            ((RatingBar) adView1.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView1.getStarRatingView().setVisibility(View.VISIBLE);

        }

        // Advertiser — text is set, but the view stays hidden
        if (nativeAd.b() != null) {
            ((TextView) adView1.getAdvertiserView()).setText(nativeAd.b());

        }
        adView1.getAdvertiserView().setVisibility(View.GONE);

        adView1.setNativeAd(nativeAd);
        inflatedAd.removeAllViews();
        inflatedAd.addView(view);
    }

    /**
     * Loads one native ad in the background into loadedNativeAd for the next showNativeAdInLayout
     * call. It runs only when adsEnabled is 1. The loader gets NoOpAdListener as its ad listener.
     */
    public final void preloadNativeAd(Activity activity, int layoutType) {
        if (adsEnabled == 1) {
            String adUnitId = nativeAdUnitIds[0];
            t8.k_2 clientFactory = t8.m_2.f.b;
            vz adapterCreator = new vz();
            d0_2 loaderBuilder = new t8.i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
            a9.b_2.b_3 loadedListener = new a9.b_2.b_3() {
                @Override
                public void a(a9.b_2 nativeAd) {
                    // Only stored for the next show; nothing is displayed here.
                    loadedNativeAd = nativeAd;
                }
            };
            try {
                // Each builder step ignores RemoteException, so a failed step drops that setting
                // and the build continues.
                loaderBuilder.P3(new l20(loadedListener));
            } catch (RemoteException remoteException) {
            }
            n8.p_2.a_2 videoOptionsBuilder = new n8.p_2.a_2();
            n8.p_2 videoOptions = new n8.p_2(videoOptionsBuilder);
            try {
                loaderBuilder.B0(new ss(4, false, -1, false, 1, new a3_2(videoOptions), false, 0));
            } catch (RemoteException remoteException) {
            }
            NoOpAdListener adListener = new NoOpAdListener(this);
            try {
                loaderBuilder.P2(new c3_2(adListener));
            } catch (RemoteException remoteException) {
            }
            n8.d_2 adLoader;
            try {
                // If the build fails, a loader around an empty p2_2 is used so the request below
                // still has something to call.
                adLoader = new n8.d_2(activity, loaderBuilder.b(), j3_2.a);
            } catch (RemoteException remoteException) {
                p2_2 emptyLoader = new p2_2();
                adLoader = new n8.d_2(activity, new o2_2(emptyLoader), j3_2.a);
            }
            z1_2 requestBuilder = new z1_2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(requestBuilder);
            gq.c(adLoader.b);
            // When both flag checks pass, the load is handed to the b80.a executor and the method
            // returns; otherwise the request is sent on the calling thread.
            if ((Boolean) qr.a.e()) {
                aq flag = gq.H7;
                if ((Boolean) t8.n_2.d.c.a(flag)) {
                    b80.a.execute(new n8.q_2(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c.Q3(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException remoteException) {
            }
        }
    }

    /**
     * Optionally shows a non-cancelable loading dialog for 1 second before showing the
     * interstitial. interstitialAd must be non-null; callers only reach this after checking that.
     * progressDialogShown is only read here, so the dialog appears every time while
     * progressDialogEnabled is 1. A call while the dialog is up leaves the show to its timer.
     */
    public final void showInterstitialWithProgress(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) return;
        if (progressDialogEnabled == 1 && !progressDialogShown) {
            // A new dialog is created each time, and the field keeps the latest so the guard above
            // can see it.
            progressDialog = new Dialog(activity);

            View view = LayoutInflater.from(activity).inflate(R.layout.ad_progress_dialog, null);

            progressDialog.setContentView(view);

            progressDialog.setCancelable(false);

            progressDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();

            // A single one-second countdown: the tick does nothing, and onFinish closes the dialog
            // and then shows whatever interstitialAd holds at that moment.
            CountDownTimer cc = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    interstitialAd.d(activity);
                }
            }.start();
        } else {
            // Dialog off: show the ad straight away.
            interstitialAd.d(activity);
        }
    }

    /**
     * Creates bannerAdView for the first banner unit ID, sized by computeAdSize, and starts its
     * load for showBannerAd to attach later. Callback c clears the field, and showBannerAd then
     * builds a fresh banner on its next call.
     */
    public void loadBannerAd(Activity activity) {
        bannerAdView = new n8.g_2(activity);

        n8.e_2.a_2 adRequest = new n8.e_2.a_2();

        n8.e_2 request = new n8.e_2(adRequest);


        bannerAdView.setAdUnitId(bannerAdUnitIds[0]);
        n8.f_2 adSize = computeAdSize(activity);
        bannerAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        bannerAdView.a(request);
        bannerAdView.setAdListener(new n8.c_2() {
            @Override
            public void c(n8.j_2 adError) {

                bannerAdView = null;
            }

            @Override
            public void R() {
            }

            @Override
            public void b() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }
        });
    }

    /**
     * Inflates the layout for a native slot: 1 is medium, 2 is small, and 3 is banner-shaped
     * (small-banner when bannerType is 1). Any other type gets the medium layout plus a
     * setLayoutHeight call that changes nothing, because that method acts only on type 1.
     */
    public final View inflateAdLayout(Activity activity, ViewGroup inflatedAd, int layoutType) {
        View view;
        if (layoutType == 1) {
            view = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        } else if (layoutType == 2) {
            view = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
        } else if (layoutType == 3) {
            if (bannerType == 1) {
                view = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small_banner, null);
            } else {
                view = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_bannerad, null);
            }

        } else {
            view = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
            setLayoutHeight(activity, inflatedAd, layoutType);
        }
        return view;
    }

    /**
     * For type 1 only, makes the container full width and 35% of the screen height in pixels, so
     * 2340 px gives 819 px. The new params are FrameLayout ones and replace whatever the container
     * had.
     */
    public final void setLayoutHeight(Activity activity, ViewGroup inflatedAd, int layoutType) {
        if (layoutType == 1) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;
            inflatedAd.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (screenHeight * 35) / 100
            ));
        }
    }

    /**
     * Shows a native ad in inflatedAd. With the fallback and ads on, the inflated layout goes in
     * at once with its spacer visible, so the slot has content before an ad arrives. Next the slot
     * is sized and the switches are checked. Then either the preloaded ad is bound and a new
     * preload starts, or a load starts that binds on arrival. backgroundImg may be null.
     */
    public void showNativeAdInLayout(Activity activity, ViewGroup inflatedAd, ImageView backgroundImg, int layoutType) {
        View view = inflateAdLayout(activity, inflatedAd, layoutType);
        if (bannerFallbackEnabled == 1 && adsEnabled == 1) {
            if ((LinearLayout)
                    view.
                            findViewById(R.id.ll_space) != null) {
                ((LinearLayout)
                        view.
                                findViewById(R.id.ll_space)).setVisibility(View.VISIBLE);

                ((LinearLayout)
                        view.
                                findViewById(R.id.ll_space)).setBackgroundColor(Color.
                        parseColor("#" + spaceBgColor));

            }
            inflatedAd.removeAllViews();
            inflatedAd.addView(view);

        } else {
            // Ads off: hide the container. If ads are on and only the fallback is off, the
            // container stays visible but the spacer is hidden.
            if (adsEnabled == 0) {
                inflatedAd.setVisibility(View.GONE);
            }
            if ((LinearLayout)
                    view.
                            findViewById(R.id.ll_space) != null) {
                ((LinearLayout)
                        view.
                                findViewById(R.id.ll_space)).setVisibility(View.GONE);
            }
        }


        // The slot is sized before any early return, so even a hidden type-1 slot gets the 35%
        // height params.
        setLayoutHeight(activity, inflatedAd, layoutType);

        if (adsEnabled == 0 || nativeAdType == 0) {
            if (bannerFallbackEnabled == 0) {
                inflatedAd.setVisibility(View.GONE);
            }
            return;
        }

        // A native-only setup with no unit ID, interstitialType 0 and the fallback off has nothing
        // to load, so the background image is shown and the slot hidden instead.
        if (!(nativeAdType == 1 && interstitialType == 0 && bannerFallbackEnabled == 0 && nativeAdUnitIds[0].isEmpty())) {
            a9.b_2 nativeAd = loadedNativeAd;
            if (nativeAd != null) {
                populateNativeAd(inflatedAd, nativeAd, view, layoutType);
                // The preloaded ad is consumed so it is shown only once, and the next one starts
                // loading.
                loadedNativeAd = null;
                preloadNativeAd(activity, layoutType);
            } else {
                String adUnitId = nativeAdUnitIds[0];
                t8.k_2 clientFactory = t8.m_2.f.b;
                vz adapterCreator = new vz();
                d0_2 loaderBuilder = new t8.i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

                a9.b_2.b_3 loadedListener = new a9.b_2.b_3() {
                    @Override
                    public void a(a9.b_2 nativeAd) {
                        // An ad that arrives after the activity is gone, finishing or restarting
                        // gets a() called and is never bound to these views.
                        if (activity.isDestroyed() || activity.isFinishing() ||
                                activity.isChangingConfigurations()) {
                            nativeAd.a();
                            return;
                        }
                        // Any ad still waiting in loadedNativeAd gets a() before it is replaced.
                        // The new ad passes through the field and is cleared right after binding.
                        if (loadedNativeAd != null) {
                            loadedNativeAd.a();
                        }
                        loadedNativeAd = nativeAd;
                        populateNativeAd(inflatedAd, nativeAd, view, layoutType);
                        loadedNativeAd = null;
                        preloadNativeAd(activity, layoutType);
                    }
                };
                try {
                    loaderBuilder.P3(new l20(loadedListener));
                } catch (RemoteException remoteException) {
                }

                n8.p_2.a_2 videoOptionsBuilder = new n8.p_2.a_2();
                n8.p_2 videoOptions = new n8.p_2(videoOptionsBuilder);
                try {
                    loaderBuilder.B0(new ss(4, false, -1, false, 1, new a3_2(videoOptions), false, 0));
                } catch (RemoteException remoteException) {
                }

                // The listener is given the layout type and the container.
                AdVisibilityListener adListener = new AdVisibilityListener(this, layoutType, inflatedAd);
                try {
                    loaderBuilder.P2(new c3_2(adListener));
                } catch (RemoteException remoteException) {
                }

                n8.d_2 adLoader;
                try {
                    adLoader = new n8.d_2(activity, loaderBuilder.b(), j3_2.a);
                } catch (RemoteException remoteException) {
                    p2_2 emptyLoader = new p2_2();
                    adLoader = new n8.d_2(activity, new o2_2(emptyLoader), j3_2.a);
                }

                z1_2 requestBuilder = new z1_2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                a2_2 adRequest = new a2_2(requestBuilder);

                gq.c(adLoader.b);
                if ((Boolean) qr.a.e()) {
                    aq flag = gq.H7;
                    if ((Boolean) t8.n_2.d.c.a(flag)) {
                        b80.a.execute(new n8.q_2(adLoader, adRequest));
                        return;
                    }
                }
                try {
                    adLoader.c.Q3(adLoader.a.a(adLoader.b, adRequest));
                } catch (RemoteException remoteException) {
                }
            }
        } else {
            if (backgroundImg != null) backgroundImg.setVisibility(View.VISIBLE);
            inflatedAd.setVisibility(View.GONE);
        }

    }

    /**
     * Fills a banner slot. With bannerType 0 the slot is hidden or left as it is; with 2 a banner
     * view goes inside the layout's banner_container. Any other value shows a native ad through
     * populateSplashNativeAd in the banner layout, with its spacer hidden.
     */
    public void showBannerAd(Activity activity, ViewGroup inflatedAd) {
        View view = inflateAdLayout(activity, inflatedAd, 3);

        if (adsEnabled == 0 || bannerType == 0) {
            if (bannerFallbackEnabled == 0) {
                inflatedAd.setVisibility(View.GONE);
            }
            return;
        }

        if (bannerType == 2) {
            if (adsEnabled != 0 && bannerType == 2) {
                FrameLayout adContainerViewLayout = (FrameLayout) view.findViewById(R.id.banner_container);
                inflatedAd.removeAllViews();
                inflatedAd.addView(view);

                // A preloaded banner is moved into the frame, the field is cleared, and the next
                // banner starts loading right away.
                if (bannerAdView != null) {
                    adContainerViewLayout.removeAllViews();
                    adContainerViewLayout.addView(bannerAdView);

                    bannerAdView = null;
                    loadBannerAd(activity);
                } else {
                    // Create the banner view and its ad request.
                    bannerAdView = new n8.g_2(activity);

                    // No preloaded banner: build and load one here, and give AdContainerListener
                    // the container, the frame and the activity.
                    n8.e_2.a_2 adRequest = new n8.e_2.a_2();
                    n8.e_2 request = new n8.e_2(adRequest);

                    bannerAdView.setAdUnitId(bannerAdUnitIds[0]);
                    n8.f_2 adSize = computeAdSize(activity);
                    bannerAdView.setAdSize(adSize);

                    // Start loading the ad in the background.
                    bannerAdView.a(request);

                    bannerAdView.setAdListener(new AdContainerListener(this, inflatedAd, adContainerViewLayout, activity));
                }
            } else {
                view.setVisibility(View.GONE);
            }
            return;
        }

        // Native mode: use the preloaded ad if there is one, otherwise load one now.
        a9.b_2 nativeAd = cachedSplashNativeAd;
        if (nativeAd != null) {

            populateSplashNativeAd(inflatedAd, nativeAd, view, 3);
            if ((LinearLayout)
                    view.
                            findViewById(R.id.ll_space) != null) {
                ((LinearLayout)
                        view.
                                findViewById(R.id.ll_space)).setVisibility(View.GONE);
            }
            cachedSplashNativeAd = null;
            // preloadSplashNativeAd loads only when bannerType is 1, so with any other nonzero
            // type each show loads a fresh ad.
            preloadSplashNativeAd(activity);


        } else {
            String adUnitId = nativeAdUnitIds[0];
            t8.k_2 clientFactory = t8.m_2.f.b;
            vz adapterCreator = new vz();
            d0_2 loaderBuilder = new t8.i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

            a9.b_2.b_3 loadedListener = new a9.b_2.b_3() {
                @Override
                public void a(a9.b_2 nativeAd) {
                    // Same lifecycle check as in showNativeAdInLayout: a late ad gets a() and is
                    // not bound.
                    if (activity.isDestroyed() || activity.isFinishing() ||
                            activity.isChangingConfigurations()) {
                        nativeAd.a();
                        return;
                    }
                    if (cachedSplashNativeAd != null) {
                        cachedSplashNativeAd.a();
                    }
                    cachedSplashNativeAd = nativeAd;
                    populateSplashNativeAd(inflatedAd, nativeAd, view, 3);
                    if ((LinearLayout)
                            view.
                                    findViewById(R.id.ll_space) != null) {
                        ((LinearLayout)
                                view.
                                        findViewById(R.id.ll_space)).setVisibility(View.GONE);
                    }
                    cachedSplashNativeAd = null;
                    preloadSplashNativeAd(activity);
                }
            };
            try {
                loaderBuilder.P3(new l20(loadedListener));
            } catch (RemoteException remoteException) {
            }

            try {
                // No video options are passed here, unlike the loads for the native slot.
                loaderBuilder.B0(new ss(4, false, -1, false, 0, null, false, 0));
            } catch (RemoteException remoteException) {
            }

            AdVisibilityListener adListener = new AdVisibilityListener(this, 3, inflatedAd);
            try {
                loaderBuilder.P2(new c3_2(adListener));
            } catch (RemoteException remoteException) {
            }

            n8.d_2 adLoader;
            try {
                adLoader = new n8.d_2(activity, loaderBuilder.b(), j3_2.a);
            } catch (RemoteException remoteException) {
                p2_2 emptyLoader = new p2_2();
                adLoader = new n8.d_2(activity, new o2_2(emptyLoader), j3_2.a);
            }

            z1_2 requestBuilder = new z1_2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(requestBuilder);

            gq.c(adLoader.b);
            if ((Boolean) qr.a.e()) {
                aq flag = gq.H7;
                if ((Boolean) t8.n_2.d.c.a(flag)) {
                    b80.a.execute(new n8.q_2(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c.Q3(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException remoteException) {
            }
        }
    }

    /**
     * Preloads one native ad into cachedSplashNativeAd for showBannerAd's native mode; it runs
     * only when ads are on and bannerType is exactly 1.
     */
    public final void preloadSplashNativeAd(Activity activity) {
        if (adsEnabled == 1 && bannerType == 1) {
            String adUnitId = nativeAdUnitIds[0];
            t8.k_2 clientFactory = t8.m_2.f.b;
            vz adapterCreator = new vz();
            d0_2 loaderBuilder = new t8.i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
            a9.b_2.b_3 loadedListener = new a9.b_2.b_3() {
                @Override
                public void a(a9.b_2 nativeAd) {
                    cachedSplashNativeAd = nativeAd;
                }
            };
            try {
                loaderBuilder.P3(new l20(loadedListener));
            } catch (RemoteException remoteException) {
            }
            try {
                loaderBuilder.B0(new ss(4, false, -1, false, 0, null, false, 0));
            } catch (RemoteException remoteException) {
            }
            NoOpAdListener adListener = new NoOpAdListener(this);
            try {
                loaderBuilder.P2(new c3_2(adListener));
            } catch (RemoteException remoteException) {
            }
            n8.d_2 adLoader;
            try {
                adLoader = new n8.d_2(activity, loaderBuilder.b(), j3_2.a);
            } catch (RemoteException remoteException) {
                p2_2 emptyLoader = new p2_2();
                adLoader = new n8.d_2(activity, new o2_2(emptyLoader), j3_2.a);
            }
            z1_2 requestBuilder = new z1_2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(requestBuilder);
            gq.c(adLoader.b);
            if ((Boolean) qr.a.e()) {
                aq flag = gq.H7;
                if ((Boolean) t8.n_2.d.c.a(flag)) {
                    b80.a.execute(new n8.q_2(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c.Q3(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException remoteException) {
            }
        }
    }

    /**
     * Shows a non-cancelable dialog whose button opens apkUrl with a VIEW intent. If no app
     * handles it, the same URL is tried once more and that failure is ignored. The click does not
     * close the dialog.
     */
    public void showInstallDialog(String apkUrl, final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        final ImageView update = (ImageView) view.findViewById(R.id.update);
        ImageView redirectText = (ImageView) view.findViewById(R.id.update_redirect_text);
        redirectText.setImageResource(R.drawable.sdk_redirect_text);
        update.setImageResource(R.drawable.sdk_redirect_btn);

        ImageView img = (ImageView) view.findViewById(R.id.image_dialog);
        img.setImageResource(R.drawable.sdk_image_redirect);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri url = Uri.parse(apkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        String gplink = apkUrl;
                        Uri url = Uri.parse(gplink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anf) {
                    }
                }
            }
        });
        // The window is sized and given a transparent background after show, so only the layout's
        // own drawing appears around the content.
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Update variant of showInstallDialog: same layout with the update images, and a missing
     * handler is ignored without a second try.
     */
    public void showUpdateDialog(final String apkUrl, final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        final ImageView update = (ImageView) view.findViewById(R.id.update);
        ImageView redirectText = (ImageView) view.findViewById(R.id.update_redirect_text);
        redirectText.setImageResource(R.drawable.sdk_update_text);
        update.setImageResource(R.drawable.sdk_update_now_btn);

        ImageView img = (ImageView) view.findViewById(R.id.image_dialog);
        img.setImageResource(R.drawable.sdk_image_update);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri url = Uri.parse(apkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                }
            }
        });
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Rebuilds moreAppsList from the MORE_APP_SPLASH array, skipping the entry whose package is
     * this app and recording whether each listed package is installed. A JSON error stops the loop
     * but keeps the entries added before it.
     */
    public static void parseMoreApps(JSONObject jSONObject, Activity activity) {
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("MORE_APP_SPLASH");
            ArrayList<AdConfig> arrayList = moreAppsList;
            if (arrayList != null) {
                arrayList.clear();
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                if (!jSONObject2.getString("app_packageName").equals(activity.getPackageName())) {
                    boolean installed;
                    try {
                        // getApplicationInfo throws NameNotFoundException for an absent package,
                        // which marks the entry as not installed.
                        activity.getPackageManager().getApplicationInfo(jSONObject2.getString("app_packageName"), 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException unused) {
                        installed = false;
                    }
                    // Rating and size are random, not from the JSON. The rating is 4.3 plus up to
                    // about 0.79, cut to its first three characters, and the size is 4.3 plus up
                    // to about 7.79 with one decimal; e.g. 4.7312 becomes "4.7" and 10.4189
                    // becomes "10.4 MB".
                    moreAppsList.add(new AdConfig(jSONObject2.getString("app_id"), jSONObject2.getString("app_name"), jSONObject2.getString("app_packageName"), jSONObject2.getString("app_logo"), jSONObject2.getString("app_status"), String.valueOf(Math.random() * 0.7899999618530273 + 4.300000190734863).substring(0, 3), String.format(Locale.US, "%.1f", Math.random() * 7.789999961853027 + 4.300000190734863) + " MB", installed));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
