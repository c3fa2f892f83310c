package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Ignores config fetch errors.
 */
public class NoOpConfigFetchListener implements y4.q_2.a_2 { public NoOpConfigFetchListener(ADS_SplashActivity activity) { } @Override public void a(y4.u error) { } }
