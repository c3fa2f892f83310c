/*
 * Keeps one full-screen ad object ready and shows it when the app returns from the background, and
 * registers a notification channel at start. The process observer sets wasBackgrounded to true on
 * ON_STOP. The per-activity callbacks clear it on create, pause, stop, save-state and destroy, but
 * not on start. So onActivityResumed sees true only when onActivityStarted was the only callback
 * since ON_STOP. AppOpenAdManager holds at most one loaded object, uses loading and showing flags
 * to keep calls from overlapping, and starts a new load after a completed show.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anchorfree.pingtool.R;

import ed.s;

import java.util.Date;

import n8.j_2;

import app.ads.promo.AdManager;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Called by showAdIfAvailable when nothing fresh can be shown, or when a shown object ends
     * through e or f. It is never called when a show is already in progress.
     */
    public interface OnAdFinishedListener {
        void onFinished();
    }

    /**
     * Static so the activity callbacks can reach it. It is assigned in onCreate, which runs before
     * any activity exists, and onActivityResumed dereferences it.
     */
    public static AppOpenAdManager appOpenAdManager;
    /**
     * Written by loadAd from inside the inner class; it keeps the last unit id read.
     */
    public String adUnitId = "";
    /**
     * Set to true only by onAppBackgrounded and read only by onActivityResumed.
     */
    public boolean wasBackgrounded = false;

    public class AppOpenAdManager {

        /**
         * Null until a load succeeds, and set back to null after the object is used in e or f.
         */
        public p8.a_2 appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load. isAdAvailable checks appOpenAd for null
         * first, so this value only matters once something is loaded.
         */
        public long loadTime = 2L;


        /**
         * The limit is 4 * 3,600,000 = 14,400,000 ms. For an object loaded at time T, a check at
         * T+3h gives 10,800,000, which is below the limit, so it returns true; a check at T+5h
         * gives 18,000,000 and returns false.
         */
        public final boolean isAdAvailable() {
            // a loaded ad is considered usable for four hours
            return appOpenAd != null && (new Date().getTime() - loadTime) < (4 * 3600000L);
        }

        public void loadAd(Context context) {
            // Returns early while a load is pending, while a fresh object is held, or when
            // AdManager.adsEnabled is not 1 or appOpenEnabled is 0. So at most one request is in
            // flight at a time.
            if (isLoadingAd || isAdAvailable() || AdManager.adsEnabled != 1 || AdManager.appOpenEnabled == 0) {
                return;
            }

            // The unit id comes from the first element of AdManager.rewardAdUnitIds. A null or
            // empty id stops here, before the loading flag is set, so a later call can try again.
            adUnitId = AdManager.rewardAdUnitIds[0];
            if (adUnitId == null || adUnitId.isEmpty()) {
                return;
            }

            // Set before the request so that a second call made while it is pending returns at the
            // first check.
            isLoadingAd = true;
            n8.e_2 request = new n8.e_2(new n8.e_2.a_2());
            p8.a_2.a(context, adUnitId, request, 1, new p8.a_2.a_3() {

                @Override
                public void j(j_2 loadAdError) {
                    // j only clears the flag and leaves appOpenAd null, so the next loadAd call is
                    // free to retry.
                    isLoadingAd = false;
                }

                @Override
                public void k(Object o) {
                    // k stores the result and stamps the time that isAdAvailable measures the
                    // object's age from.
                    appOpenAd = (p8.a_2) o;
                    isLoadingAd = false;
                    loadTime = (new Date()).getTime();
                }
            });
        }


        public void showAdIfAvailable(Activity activity,
                                      MyApplication.OnAdFinishedListener listener) {

            // A show already running swallows the call without invoking the listener.
            if (isShowingAd) {
                return;
            }

            // With nothing fresh to show, the caller is released at once and a load is started for
            // the next time.
            if (!isAdAvailable()) {
                listener.onFinished();
                loadAd(activity);
                return;
            }

            // The callbacks are registered before c is called, so they are in place for anything c
            // triggers.
            appOpenAd.b(new s() {
                @Override
                public void e() {

                    // In e the used object is dropped, the flag is cleared, the caller is released
                    // and a replacement load begins.
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onFinished();
                    loadAd(activity);
                }
                @Override
                public void f(n8.a_2 adError) {

                    // f does the same as e but starts no load. A later showAdIfAvailable that
                    // finds nothing available will start one.
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onFinished();

                }
                @Override
                public void g() {
                }
            });

            // Set before c, so any showAdIfAvailable call from here on returns at the isShowingAd
            // guard until e or f clears it.
            isShowingAd = true;
            appOpenAd.c(activity);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Notification channels only exist from API 26; on older devices this block is skipped.
        // The channel uses the id "Alertify", the app name and default importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID="Alertify";
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);
        }

        SharedPreferences.Editor sharedPref = getSharedPreferences(
                "DeleteMessageRecover",
                Context.MODE_PRIVATE).edit();
        registerActivityLifecycleCallbacks(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // Process-wide ON_START and ON_STOP reach onMoveToForeground and onAppBackgrounded through
        // MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created last, but before any activity can resume and dereference it.
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        wasBackgrounded = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        wasBackgrounded = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        wasBackgrounded = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        // Only a resume that follows a process stop, with no clearing callback in between, tries
        // to show. The listener is empty because nothing waits on the result.
        if (wasBackgrounded) {
            appOpenAdManager.showAdIfAvailable(activity, new OnAdFinishedListener() {
                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        wasBackgrounded = false;
    }

    /**
     * Deliberately leaves the flag alone so the value set on ON_STOP survives until the following
     * resume.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        wasBackgrounded = false;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        wasBackgrounded = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

    }


}
