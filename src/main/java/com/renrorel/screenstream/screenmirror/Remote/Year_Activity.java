/*
 * Lets the user pick a model year from 1995 to 2025 and submit it. onCreate fills the years list,
 * attaches YearSelectListener to the year text so a tap opens the picker dialog, and passes the
 * activity to YearSubmitListener for the submit button. Those listeners read and write the public
 * fields year_view, list_view and years.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import app.videolist.BackClickListener;
import remote.YearSubmitListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.renrorel.screenstream.screenmirror.R;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class Year_Activity extends AppCompatActivity {
    public Activity activity;

    public ImageView back;
    public TextView title, year_view;
    public ListView list_view;
    /**
     * Filled in onCreate and handed to each YearListAdapter the picker creates; the adapter stores
     * this same list.
     */
    public ArrayList<Integer> years = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_);

        activity = Year_Activity.this;

        back = findViewById(R.id.img_back);
        title = findViewById(R.id.app_name);
        year_view = findViewById(R.id.txt_year);

        title.setText("Select Year");

        back.setOnClickListener(new BackClickListener(this));

        // Cleared before filling, so the list holds exactly 31 values, with 1995 at index 0 and
        // 2025 at index 30.
        years.clear();

        for (int i = 1995; i <= 2025; i++) {
            years.add(i);
        }

        year_view.setOnClickListener(new YearSelectListener(this));

        findViewById(R.id.img_submit).setOnClickListener(new YearSubmitListener(this));

        AdManager.getInstance(this).showNativeAdInLayout(this, (ViewGroup) this.findViewById(R.id.native_container), this.findViewById(R.id.native_space_img), 1);
        AdManager.getInstance(this).showBannerAd(this, this.findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, this.findViewById(R.id.rl_anim_header));
    }

    /**
     * A non-static inner class, so each instance is created through an activity instance, as
     * YearSelectListener does with yearActivity.new.
     */
    public class YearListAdapter extends BaseAdapter {
        public final Context context;
        public final ArrayList<Integer> years;

        public YearListAdapter(Context context, ArrayList<Integer> years) {
            this.context = context;
            this.years = years;
        }

        @Override
        public int getCount() {
            return years.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the year; the picker reads years.get(i) itself.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each row is inflated new and shows its year as text; txt_year here is the id inside
            // year_list_item, separate from the activity's own txt_year view.
            View inflate = LayoutInflater.from(context).inflate(R.layout.year_list_item, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.txt_year)).setText(String.valueOf(years.get(i)));
            return inflate;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // super is not called; the activity finishes only once the ad manager runs the callback.
        AdManager.getInstance(Year_Activity.this).tryShowFullScreenAd(Year_Activity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                Year_Activity.this.finish();
            }
        }, AdManager.splashEnabled);
    }
}
