/*
 * Shows a grid of promoted apps taken from AdManager.moreAppsList, and on a back press opens a
 * dialog that either moves the user on or leaves through an interstitial to ThankYouActivity.
 * onCreate gives the same list to the adapter and the click listener. The no button picks its next
 * screen from AdManager static flags and the "intro_slider-welcome" preferences, in a fixed order
 * where the first matching branch wins.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import handlers.AppListLoader;
import handlers.GridItemClickListener;

import app.store.AppListAdapter;

import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreen2Activity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreenActivity;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdConfig;
import app.ads.promo.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class BackActivity extends AppCompatActivity {
    /**
     * Holds this activity so the listeners below can use it as the context for preferences and
     * AdManager.
     */
    public Activity currentActivity;
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        currentActivity = this;

        gridView = findViewById(R.id.gvAppList);

        // Load apps from central AdManager
        ArrayList<AdConfig> appList = AdManager.moreAppsList;
        AppListAdapter adapter = new AppListAdapter(currentActivity, appList);
        // onCreate already runs on the main thread, so runOnUiThread runs the loader at once
        // instead of queueing it.
        runOnUiThread(new AppListLoader(this,adapter));
        gridView.setOnItemClickListener(new GridItemClickListener(this,appList));
    }



    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so a back press does not finish this activity; it
        // stays until a choice is made in the dialog.
        final Dialog dialog = new Dialog(BackActivity.this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.back_dailog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView imageView_yes = dialog.findViewById(R.id.img_exit_yes);
        ImageView imageView_no = dialog.findViewById(R.id.img_exit_no);


        imageView_no.setVisibility(View.VISIBLE);


        imageView_no.setOnClickListener(view1 -> {
            dialog.cancel();
            // Navigate to next screen
            Intent intent;
            // splashFrequency == 1 wins over both extra screens. Both preference keys default to
            // true, so a key never stored counts as a first launch. Example: splashFrequency 0,
            // rewardEnabled 1 and IsFirstTimeLaunch_extra1 unset leads to ExtraScreenActivity.
            if (AdManager.splashFrequency == 1) {
                intent = new Intent(BackActivity.this, MainActivity.class);
            } else if (AdManager.rewardEnabled == 1 && currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).edit() != null &&
                    currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra1", true)) {
                intent = new Intent(getApplicationContext(), ExtraScreenActivity.class);
            } else if (AdManager.nativeFallbackEnabled == 1 && currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).edit() != null &&
                    currentActivity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra2", true)) {
                intent = new Intent(getApplicationContext(), ExtraScreen2Activity.class);
            } else {
                intent = new Intent(BackActivity.this, HomeActivity.class);
            }
            startActivity(intent);
            // Finishing here keeps BackActivity off the back stack under the chosen screen.
            finish();
        });


        imageView_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Show an interstitial through the central AdManager, then open the thank-you screen
                AdManager adManager = AdManager.getInstance(currentActivity);
                adManager.tryShowInterstitial(currentActivity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        // ThankYouActivity starts only from this callback, and BackActivity itself
                        // is not finished on this path.
                        startActivity(new Intent(BackActivity.this, ThankYouActivity.class));
                    }
                }, AdManager.splashEnabled);
            }
        });

        dialog.show();
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
