/*
 * Parses the response as JSON, stores baseurl and carrierid in AdManager.splashTitle and
 * splashSubtitle, then calls onConfigLoaded; a malformed body or a missing key skips the callback.
 */
package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigListener implements com.android.volley.Response.Listener<String> { public final SplashListener callback; public SplashConfigListener(ADS_SplashActivity activity, SplashListener callback) { this.callback = callback; } @Override public void onResponse(String response) { try { JSONObject jsonObject = new JSONObject(response); AdManager.splashTitle = jsonObject.getString("baseurl"); AdManager.splashSubtitle = jsonObject.getString("carrierid"); callback.onConfigLoaded(); } catch (JSONException e) { e.getMessage(); } } }
