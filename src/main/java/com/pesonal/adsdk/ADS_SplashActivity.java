package com.pesonal.adsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.anchorfree.partner.api.ClientInfo;
import com.renrorel.screenstream.screenmirror.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import app.ads.promo.AdManager;
import app.ads.promo.NoOpConfigFetchListener;
import app.ads.promo.SplashAdListener;
import app.ads.promo.SplashAdRunnable;
import app.ads.promo.SplashCallbackRunnable;
import app.ads.promo.SplashConfigListener;
import app.ads.promo.SplashListener;
import app.ads.promo.SplashSessionListener;
import app.ads.promo.SplashTimeoutCallback;
import errors.VpnError;
import sdk.VpnSdk;

/**
 * The ad SDK's splash: it fetches the ad settings ("/settings.json") and the VPN settings
 * ("/vpn.json") from the ad-settings server (the ad_settings_url setting) with Volley, sets
 * AdManager's settings and lists from them, sets the VPN SDK up for the served backend and carrier
 * (starting the VPN for a user with access), then shows the splash ad and proceeds. Without
 * answers, it proceeds with the defaults after SETTINGS_TIMEOUT_MS.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    public static final long SETTINGS_TIMEOUT_MS = 5000;
    public static final long SPLASH_DELAY_MS = 1000;
    public static final long SPLASH_AD_TIMEOUT_MS = 5000;
    public Handler splashHandler = new Handler(Looper.getMainLooper());
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is built and started here, so startSplash must not run before onCreate.
        queue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
    }

    /** Fetches the settings; the listener hears when the VPN settings are in, and proceeds. */
    public void startSplash(SplashListener listener) {
        // The timeout is posted before either request, so continueSplash runs after 5000 ms even
        // when both requests fail or never answer.
        splashHandler.postDelayed(() -> continueSplash(listener), SETTINGS_TIMEOUT_MS);
        String server = getString(R.string.ad_settings_url);
        queue.add(new JsonObjectRequest(Request.Method.GET, server + "/settings.json", null, settings -> {
            applySettings(settings);
            JSONArray ads = settings.optJSONArray("adList");
            if (ads != null) AdManager.getInstance(this).parseAdList(ads);
            AdManager.parseMoreApps(settings, this);
            // vpn.json is asked for only after settings.json succeeds, so a failed first request
            // leaves the VPN settings unfetched.
            queue.add(new StringRequest(Request.Method.GET, server + "/vpn.json", new SplashConfigListener(this, listener), new NoOpConfigFetchListener(this)));
        }, new NoOpConfigFetchListener(this)));
    }

    /**
     * The served VPN settings are in: the VPN SDK works with that backend and carrier. A user with
     * access (logged in before, under the limit) gets the VPN started (SplashSessionListener); the
     * splash goes on after that start, or at once when the access check fails.
     */
    public void onConfigLoaded(SplashListener listener) {
        ClientInfo.Builder client = ClientInfo.newBuilder();
        // The carrier id and backend URL come from static AdManager fields, which applySettings
        // may have filled from settings.json.
        client.carrierId = AdManager.splashSubtitle;
        client.urls.add(AdManager.splashTitle);
        VpnSdk.getInstance(client.build()).backend().checkAccess(new SplashSessionListener(this, this, listener));
    }

    /** Shows the splash ad as the settings say, then proceeds; once proceeding, it does nothing. */
    public void continueSplash(SplashListener listener) {
        Handler handler = splashHandler;
        if (handler == null) return;
        // Clearing the queue drops the pending settings timeout, so it cannot run continueSplash
        // again after the config path got here first.
        handler.removeCallbacksAndMessages(null);
        // With 2, the ad is loaded through w8.a_2 with a 5000 ms fallback. With 1, an interstitial
        // is loaded and the splash goes on after 1000 ms. Any other value goes on after 1000 ms.
        if (AdManager.appOpenEnabled == 2) {
            w8.a_2.a(this, AdManager.interstitialAdUnitIds[0], new n8.e_2(new n8.e_2.a_2()),
                    new SplashAdListener(AdManager.getInstance(this), new SplashTimeoutCallback(this, listener)));
            handler.postDelayed(new SplashCallbackRunnable(this, listener), SPLASH_AD_TIMEOUT_MS);
        } else if (AdManager.appOpenEnabled == 1) {
            AdManager.getInstance(this).loadInterstitial(this);
            handler.postDelayed(new SplashAdRunnable(this, listener), SPLASH_DELAY_MS);
        } else {
            handler.postDelayed(new SplashCallbackRunnable(this, listener), SPLASH_DELAY_MS);
        }
    }

    public void onVpnError(VpnError error) {
        showMessage(error.getMessage());
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Each key of the settings names a static AdManager field (int, String or String[]) that takes its value. */
    public static void applySettings(JSONObject settings) {
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Fields set before a failing key keep their new values, so a bad key does not roll
            // back earlier ones.
            try {
                Field field = AdManager.class.getField(key);
                // Instance fields are skipped, because set(null, ...) works only on static ones.
                if (!Modifier.isStatic(field.getModifiers())) continue;
                // A field of any other type, such as long or boolean, is left unchanged.
                if (field.getType() == int.class) {
                    field.setInt(null, settings.getInt(key));
                } else if (field.getType() == String.class) {
                    field.set(null, settings.getString(key));
                } else if (field.getType() == String[].class) {
                    JSONArray values = settings.getJSONArray(key);
                    String[] array = new String[values.length()];
                    for (int i = 0; i < array.length; i++) array[i] = values.getString(i);
                    field.set(null, array);
                }
            } catch (NoSuchFieldException | IllegalAccessException | JSONException ignored) {
                // A key that names no such setting, or a value of another type, is left out.
            }
        }
    }
}
