/*
 * Volley error listener that does nothing with the error it receives.
 */
package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

public class NoOpConfigFetchListener implements com.android.volley.Response.ErrorListener { public NoOpConfigFetchListener(ADS_SplashActivity activity) { } @Override public void onErrorResponse(com.android.volley.VolleyError error) { } }
