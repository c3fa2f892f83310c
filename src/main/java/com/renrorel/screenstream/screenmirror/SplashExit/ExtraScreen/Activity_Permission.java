/*
 * Shows a storage-permission screen with a native ad and, once the permission check passes, sends
 * the user on through routeOn. Opening the screen records in the intro_slider-welcome preferences
 * that this step has been seen. routeOn chooses between a route based on the time of day and the
 * start screen, using AdManager flags and network state. A back press either opens BackActivity or
 * needs a second press to exit.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;

import navigation.StartupNavigation;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.ads.promo.AdManager;

public class Activity_Permission extends AppCompatActivity {

    public Activity activity;
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        activity = this;

        // commit writes synchronously, so the seen flag is stored before the user can act on this
        // screen.
        final SharedPreferences preferences = getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("IsFirstTimeLaunch_permission", false);
        editor.commit();

        ViewGroup admobNativeAdView = findViewById(R.id.native_container);
        ImageView admobNativeIgvAdv = findViewById(R.id.native_space_img);
        AdManager.getInstance(this).showNativeAdInLayout(this, admobNativeAdView, admobNativeIgvAdv, 1);


        (findViewById(R.id.permission)).setOnClickListener(view -> {
            // The permission check runs here and again in proceedAfterPermissionGrant. A false
            // result here ends the click with no message.
            if (!StartupNavigation.requestStoragePermissions(activity)) {
                return;
            }
            proceedAfterPermissionGrant();
        });
    }

    private void proceedAfterPermissionGrant() {
        if (StartupNavigation.requestStoragePermissions(activity)) {
            routeOn(activity);
        } else {
            Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
        }
    }

    /** Routes on once storage is granted; the splash routes a later run the same way. */
    public static void routeOn(Activity activity) {
        // The current hour becomes a two-digit 24-hour string in India time whatever the device's
        // zone, so 9:05 pm there gives "21". This value is passed to routeByTimeWindow.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("HH", Locale.US);
        dateformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String datetime = dateformat.format(c.getTime());

        // The time-window route needs both exitFrequency 1 and a network connection. If either is
        // missing, the start screen opens instead.
        if (AdManager.exitFrequency == 1 && StartupNavigation.isNetworkAvailable(activity)) {
            try {
                StartupNavigation.routeByTimeWindow(AdManager.versionCode, AdManager.pluginVersion, datetime, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StartupNavigation.openStartScreenAfterAd(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // With bannerFrequency 1, back opens BackActivity and finishes this screen, so no second
        // press is needed.
        if(AdManager.bannerFrequency == 1){
            startActivity(new Intent(this, BackActivity.class));
            finish();
        }else {
            // A second press within 2000 ms of the first calls finishAffinity. Otherwise the flag
            // is set, and the posted runnable clears it once that window ends.
            if (backPressedOnce) {
                finishAffinity();
                return;
            }

            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }
}
