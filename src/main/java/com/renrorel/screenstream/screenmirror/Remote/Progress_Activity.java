/*
 * Shows a four-step progress screen whose steps are advanced by outside task objects on timers,
 * then lets the user submit. onCreate binds every view into public fields and passes the activity
 * to each task and listener, so those classes can reach the dots, marks, texts and the running and
 * complete layouts. The four tasks are posted separately at 1, 2, 3 and 4 seconds after onCreate,
 * so each step's timing counts from screen start, not from the previous step. A back press shows a
 * full-screen ad before the screen closes.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import app.videolist.BackClickListener;
import remote.ProgressStepFourTask;
import remote.ProgressStepOneTask;
import remote.ProgressStepThreeTask;
import remote.ProgressStepTwoTask;
import remote.ProgressSubmitListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.screenstream.screenmirror.R;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class Progress_Activity extends AppCompatActivity {

    /**
     * Set to this same activity in onCreate, for code that needs an Activity reference.
     */
    public Activity activity;

    public ImageView back, guide_dot_1, guide_dot_2, guide_dot_3, guide_dot_4, remote_mark_1, remote_mark_2, remote_mark_3, remote_mark_4;
    public LinearLayout running, complete;
    public TextView text_1, text_2, text_3, text_4;
    public FrameLayout img_submit;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_);

        activity = Progress_Activity.this;

        back = findViewById(R.id.iv_back);
        running = findViewById(R.id.running);
        complete = findViewById(R.id.complete);
        guide_dot_1 = findViewById(R.id.frstdot);
        guide_dot_2 = findViewById(R.id.seconddot);
        guide_dot_3 = findViewById(R.id.thirddot);
        guide_dot_4 = findViewById(R.id.fourdot);
        remote_mark_1 = findViewById(R.id.frstmark);
        remote_mark_2 = findViewById(R.id.secondmark);
        remote_mark_3 = findViewById(R.id.thirdmark);
        remote_mark_4 = findViewById(R.id.fourmark);
        text_1 = findViewById(R.id.tv_1);
        text_2 = findViewById(R.id.tv_2);
        text_3 = findViewById(R.id.tv_3);
        text_4 = findViewById(R.id.tv_4);
        img_submit = findViewById(R.id.img_submit);

        back.setOnClickListener(new BackClickListener(this));

        // Advance the progress steps at one-second intervals
        new android.os.Handler().postDelayed(new ProgressStepOneTask(this), 1000);

        // Each call creates its own Handler on the calling thread's looper, here the main thread,
        // so the tasks run on the UI thread and can update views.
        new android.os.Handler().postDelayed(new ProgressStepTwoTask(this), 2000);

        new android.os.Handler().postDelayed(new ProgressStepThreeTask(this), 3000);

        new android.os.Handler().postDelayed(new ProgressStepFourTask(this), 4000);

        img_submit.setOnClickListener(new ProgressSubmitListener(this));


        // The ad calls fill the native, banner and animated header containers; these ids must
        // exist in activity_progress_ or findViewById returns null.
        AdManager.getInstance(this).showNativeAdInLayout(this, (ViewGroup) this.findViewById(R.id.native_container), this.findViewById(R.id.native_space_img), 1);
        AdManager.getInstance(this).showBannerAd(this, this.findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, this.findViewById(R.id.rl_anim_header));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only when the ad manager reports
        // completion through the callback.
        AdManager.getInstance(Progress_Activity.this).tryShowFullScreenAd(Progress_Activity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                Progress_Activity.this.finish();
            }
        }, AdManager.splashEnabled);
    }
}
