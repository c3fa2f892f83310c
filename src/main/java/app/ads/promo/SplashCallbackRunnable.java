/*
 * Runnable that only calls proceed on the given splash listener; the activity argument is not
 * kept.
 */
package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashCallbackRunnable implements Runnable { public SplashCallbackRunnable(ADS_SplashActivity activity, SplashListener callback) { this.callback = callback; } public final SplashListener callback; @Override public void run() { callback.proceed(); } }
