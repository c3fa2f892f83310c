/*
 * Shows saved favorite remotes, read as JSON from the "Remote" preferences under the key
 * "Favorite_Remote", or a no-data text when there are none. loadFavoriteRemotes rebuilds the list,
 * the adapter and the click handlers. It runs from onCreate, onRestart and onResume, so the screen
 * reflects remotes saved elsewhere when the user returns to it. The add button opens Tv_Activity
 * with type 1 after an interstitial attempt.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import remote.RemoteItemClickListener;
import remote.RemoteItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrorel.screenstream.screenmirror.R;

import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class List_Activity extends AppCompatActivity {

    /**
     * Replaced on every load. It becomes null when the preferences lack the key.
     */
    public ArrayList<RemoteItem> remoteList = new ArrayList<>();
    /**
     * tvList and noDataText are static and assigned in onCreate before the first load.
     * loadFavoriteRemotes relies on them being bound.
     */
    public static ListView tvList;
    public static TextView noDataText;
    public Activity activity;
    public TextView titleText;
    public ImageView backButton;

    public final void loadFavoriteRemotes() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Remote", Context.MODE_PRIVATE);
        // Reset first so that a missing key yields null, not the list left over from an earlier
        // call.
        remoteList = null;
        ArrayList<RemoteItem> remoteItems;
        if (prefs.contains("Favorite_Remote")) {

            // Gson parses the whole stored string into a RemoteItem array, which is then copied
            // into a resizable ArrayList.
            remoteList = new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs.getString("Favorite_Remote", null), RemoteItem[].class)));
        }
        remoteItems = remoteList;

        // Any non-null list gets a fresh adapter and a RemoteItemClickListener bound to this
        // activity. An empty list gets them too, and the check below then hides the list.
        if (remoteItems != null) {
            noDataText.setVisibility(View.GONE);
            tvList.setVisibility(View.VISIBLE);
            Tv_Activity.TvListAdapter tvListAdapter = new Tv_Activity.TvListAdapter(getApplicationContext(), remoteItems);
            tvList.setAdapter(tvListAdapter);
            tvList.setOnItemClickListener(new RemoteItemClickListener(this));
        }

        // A missing key or a stored empty array shows the "no data" text.
        if (remoteList == null || remoteList.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
            tvList.setVisibility(View.GONE);
        }

        titleText.setText("TV Remote Control");

        // The back arrow goes through onBackPressed, so it gets the same full-screen ad step as
        // the system back button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.add_remote).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(view.getContext(), Tv_Activity.class);
                        // Passes the extra "type" with the value 1 to Tv_Activity.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }, AdManager.splashEnabled);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_);

        activity = this;
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.app_name);
        tvList =  findViewById(R.id.tv_list);
        noDataText =  findViewById(R.id.txt_nodata);

        // The first load runs after the views are bound and before the ad placements.
        loadFavoriteRemotes();
        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),1);
        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.splashEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch, onCreate and onResume both load. On return from another screen,
        // onRestart and then onResume each load. Every pass replaces the adapter and the
        // listeners.
        loadFavoriteRemotes();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadFavoriteRemotes();
    }
}
