/*
 * Interstitial load listener: k() stores the loaded ad on the manager and runs the callback at
 * once, while j() clears the stored ad and sets progressDialogShown, then 1800 ms later on the
 * main looper runs the callback and clears the flag. Both paths skip a null callback.
 */
package app.ads.promo;

import android.os.Handler;
import android.os.Looper;

public class SplashAdListener extends w8.b_2 { public final AdManager owner; public final AdCompletionCallback callback; public SplashAdListener(AdManager manager, AdCompletionCallback callback) { this.owner = manager; this.callback = callback; } @Override public void j(n8.j_2 error) { AdManager.progressDialogShown = true; owner.interstitialAd = null; new Handler(Looper.getMainLooper()).postDelayed(new Runnable() { @Override public void run() { AdCompletionCallback adCompletionCallback = callback; if (adCompletionCallback != null) { adCompletionCallback.onComplete(); } AdManager.progressDialogShown = false; boolean unused = AdManager.progressDialogShown; } }, 1800); } @Override public void k(Object ad) { w8.a_2 interstitialAd = (w8.a_2) ad; owner.interstitialAd = interstitialAd; boolean unused = AdManager.progressDialogShown; AdCompletionCallback adCompletionCallback = callback; if (adCompletionCallback != null) { adCompletionCallback.onComplete(); } } }
