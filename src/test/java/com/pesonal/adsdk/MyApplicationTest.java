/*
 * Checks the app-open ad held by the application's static AdManager instance. The first test
 * switches ads on through the static AdManager flags and loads an ad. It then moves one activity
 * into the foreground, into the background and back, running the main looper after each step so
 * lifecycle callbacks and posted work complete. The ad must stay unchanged in the foreground and
 * must be replaced after a return from the background. The second test checks the age limit by
 * setting the load time just either side of four hours.
 */
package com.pesonal.adsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.ads.promo.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void appOpenAdShowsOnceOnReturnFromBackgroundAndReloads() {
        AdManager.adsEnabled = 1;
        AdManager.appOpenEnabled = 1;
        AdManager.rewardAdUnitIds[0] = "open-unit";
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The host starts the manifest's providers; Robolectric only starts them on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MyApplication.AppOpenAdManager ads = MyApplication.appOpenAdManager;
        ads.loadAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Kept for an identity check: the same object means nothing was shown, and a different one
        // means the ad was shown and then replaced by a new load.
        p8.a_2 first = ads.appOpenAd;
        assertNotNull(first);

        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("moving in the foreground shows nothing", first, ads.appOpenAd);

        screen.pause().stop();
        // The process lifecycle reports a move to the background only after a short delay. The
        // clock is therefore advanced one second before the flag is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(app.wasBackgrounded);
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.appOpenAd);
        assertNotSame("shown, dismissed and replaced by a new load", first, ads.appOpenAd);
        assertFalse(ads.isShowingAd);
    }

    @Test
    public void appOpenAdExpiresAfterFourHours() {
        MyApplication.AppOpenAdManager ads = MyApplication.appOpenAdManager;
        // The ad object is set directly, so only loadTime decides availability.
        ads.appOpenAd = new p8.a_2("open-unit");
        long now = new Date().getTime();
        // 4 * 3600000 ms is four hours, or 14,400,000 ms. A load made 60,000 ms inside that limit
        // still counts as available.
        ads.loadTime = now - 4 * 3600000L + 60000;
        assertTrue(ads.isAdAvailable());
        // One millisecond past four hours, the ad is no longer available.
        ads.loadTime = now - 4 * 3600000L - 1;
        assertFalse(ads.isAdAvailable());
    }
}
