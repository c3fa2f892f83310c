/*
 * Runnable that sets progressDialogShown, shows the manager's interstitial with the splashEnabled
 * setting, and once that finishes clears the flag and calls proceed on the splash listener.
 */
package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashAdRunnable implements Runnable { public final ADS_SplashActivity activity; public final SplashListener callback; public SplashAdRunnable(ADS_SplashActivity activity, SplashListener callback) { this.activity = activity; this.callback = callback; } @Override public void run() { AdManager.progressDialogShown = true; AdManager.getInstance(activity).showInterstitial(activity, new AdCompletionCallback() { @Override public void onComplete() { AdManager.progressDialogShown = false; callback.proceed(); } }, AdManager.splashEnabled); } }
