/*
 * Launcher activity that runs the inherited splash flow, with SplashListenerImpl deciding where to
 * go once it ends. The permission screen opens when the first-run flag is still set or either
 * storage permission is missing. Otherwise Activity_Permission.routeOn chooses the route.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.Activity_Permission;

import app.ads.promo.SplashListener;

/**
 * The launcher: the ad SDK's splash, then the permission screen on the first run or without
 * storage access, else the route that the permission screen takes.
 */
public class Splash_Activity extends ADS_SplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startSplash(new SplashListenerImpl());
    }

    public class SplashListenerImpl implements SplashListener {
        @Override
        public void proceed() {
            // proceed can arrive from a delayed splash callback after the activity is already
            // closing, and returning then avoids starting another screen.
            if (isFinishing()) return;
            // The flag defaults to true, so a device with no stored value counts as a first run.
            boolean firstRun = getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_permission", true);
            boolean storage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (firstRun || !storage) {
                startActivity(new Intent(Splash_Activity.this, Activity_Permission.class));
                finish();
            } else {
                Activity_Permission.routeOn(Splash_Activity.this);
            }
        }

        @Override
        public void onConfigLoaded() {
            // Hands this listener to the base class's config handling, so its access check reports
            // back here.
            Splash_Activity.this.onConfigLoaded(this);
        }
    }
}
