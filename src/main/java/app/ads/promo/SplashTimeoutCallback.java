/*
 * Acts only when AdManager.appOpenEnabled is 2: it shows the interstitial and, once that finishes,
 * removes every pending callback and message on the activity's splashHandler, drops that handler,
 * clears progressDialogShown and calls proceed. Any other value does nothing.
 */
package app.ads.promo;

import android.os.Handler;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashTimeoutCallback implements AdCompletionCallback { public final ADS_SplashActivity activity; public final SplashListener callback; public SplashTimeoutCallback(ADS_SplashActivity activity, SplashListener callback) { this.activity = activity; this.callback = callback; } @Override public void onComplete() { if (AdManager.appOpenEnabled == 2) { AdManager.progressDialogShown = true; AdManager.getInstance(activity).showInterstitial(activity, new AdCompletionCallback() { @Override public void onComplete() { Handler handler = activity.splashHandler; if (handler != null) { handler.removeCallbacksAndMessages(null); activity.splashHandler = null; } AdManager.progressDialogShown = false; callback.proceed(); } }, AdManager.splashEnabled); } } }
