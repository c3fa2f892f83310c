/*
 * Screen for naming a remote. The text field is pre-filled with the selected TV name followed by "
 * TV", the usual ads are placed, and saving goes to EditSaveClickListener, which receives this
 * activity. A back press finishes only after a full-screen ad attempt completes.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import remote.EditSaveClickListener;
import app.videolist.BackClickListener;
import remote.RemoteItem;
import remote.RemoteSettings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class Edit_Activity extends AppCompatActivity {
    public Activity activity;
    /**
     * remoteSettings, remoteItems and modified are never written in this class. They start as
     * null, an empty list and false.
     */
    public RemoteSettings remoteSettings;
    public FrameLayout saveButton;
    public EditText remoteNameEdit;
    public ImageView backButton;
    public TextView titleText;
    public ArrayList<RemoteItem> remoteItems = new ArrayList<>();
    public boolean modified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_);

        activity = this;

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.app_name);
        remoteNameEdit = findViewById(R.id.edit_tv);
        saveButton = findViewById(R.id.save);

        titleText.setText("Edit Remote");
        backButton.setOnClickListener(new BackClickListener(this));
        // A selected name X shows as "X TV"; a null name shows as "null TV".
        remoteNameEdit.setText(Tv_Activity.selectedTvName + " TV");

        // The listener is given this activity rather than just the field.
        saveButton.setOnClickListener(new EditSaveClickListener(this));
        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),1);
        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onBackPressed() {
        // finish is called only from onComplete, so leaving waits for the ad attempt.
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
    }

}
