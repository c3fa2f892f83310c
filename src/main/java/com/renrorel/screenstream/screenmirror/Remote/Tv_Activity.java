/*
 * Lists TV brands for the user to pick and provides a list adapter that also handles saved
 * remotes. onCreate feeds the fixed brand array into TvListAdapter and passes the intent's "type"
 * value to the item click listener, which decides what a pick does. The static selectedTvName and
 * tvStorage fields are shared with other classes, and the adapter's delete button in saved-remote
 * mode also changes List_Activity's static views.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import remote.RemoteItem;
import remote.RemoteSettings;
import app.videolist.BackClickListener;
import remote.TvItemClickListener;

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

public class Tv_Activity extends AppCompatActivity {

    public Activity activity;

    /**
     * Shared across screens; Test_Activity builds its title from this value, which stays "TV"
     * until something assigns it.
     */
    public static String selectedTvName = "TV";
    public ImageView back;
    public TextView textView;

    public ListView listView;
    /**
     * The list shows these in array order, so position i shows arr[i].
     */
    public String[] arr = {"Acer", "Admiral", "Aiwa", "Akai", "Apex", "Audiovox", "Bose", "Bush", "Changhong", "Coby", "Colby", "Condor", "Zenith",
            "Dura Brand", "Dynex", "Element", "Emerson", "Funai", "Haier", "Hisense", "Hitachi", "Hyundai", "Insignia",
            "Jensen", "Kenwood", "LG", "Logik", "Magnavox", "Mascom", "Medion", "Micromax", "Mitsubishi", "Mystery", "NEC", "Nexus",
            "Nikai", "Noblex", "Olevia", "OnePlus", "Onida", "Orion", "Palsonic", "Panasonic", "Philco", "Philips", "Pioneer", "Polaroid",
            "Polytron", "Prima", "Promac", "Proscan", "Proton", "Rubin", "Samsung", "Samsung Smart", "Sansui", "Sanyo", "Scott", "Seiki",
            "Sharp", "Singer", "Sinotec", "Skyworth", "Sony", "Supra", "Swisstec", "Sylvania", "Symphonic", "TCL", "Technical", "Thomson",
            "Tokai", "Toshiba", "TurboX", "Upstar", "Venturer", "Veon", "Videocon", "Viore", "Vizio", "Voxson", "Westinghouse", "Multi TV",
            "SFR","Start Times", "Total Play", "Trend"};

    /**
     * Replaced with a new RemoteSettings each time a saved remote is deleted through the adapter.
     */
    public static RemoteSettings tvStorage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_);

        activity = Tv_Activity.this;

        back = findViewById(R.id.iv_back);
        textView = findViewById(R.id.app_name);
        listView = findViewById(R.id.list_tv);

        // Defaults to 0 when the caller sends no "type" extra; only the click listener uses the
        // value.
        int from = getIntent().getIntExtra("type", 0);

        textView.setText("Select TV");

        back.setOnClickListener(new BackClickListener(this));

        TvListAdapter tvListAdapter = new TvListAdapter(getApplicationContext(), arr);
        listView.setAdapter(tvListAdapter);
        tvListAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new TvItemClickListener(this, from));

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
        AdManager.getInstance(Tv_Activity.this).tryShowFullScreenAd(Tv_Activity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                Tv_Activity.this.finish();
            }
        }, AdManager.splashEnabled);
    }

    /**
     * The constructor picks one of two modes: brand names only, or saved RemoteItem entries with a
     * visible delete button. An adapter built from a list leaves brandnames null, which is how
     * every method tells the modes apart.
     */
    public static class TvListAdapter extends BaseAdapter {
        public String[] brandnames;
        public Context context;
        public ArrayList<RemoteItem> dataItems;

        /**
         * Counts the array when it is set, otherwise the list, so the list constructor needs a
         * non-null list.
         */
        @Override
        public int getCount() {
            String[] strArr = this.brandnames;
            if (strArr != null) {
                return strArr.length;
            }
            return this.dataItems.size();
        }

        /**
         * Returns the position itself, not the brand or RemoteItem, so getItemAtPosition yields an
         * Integer.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public TvListAdapter(Context context, ArrayList<RemoteItem> arrayList) {
            this.dataItems = arrayList;
            this.context = context;
        }

        public TvListAdapter(Context context, String[] strArr) {
            this.context = context;
            this.brandnames = strArr;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.tv_list_layout, viewGroup, false);
            TextView textView = inflate.findViewById(R.id.tv_name);
            String[] strArr = this.brandnames;

            if (strArr != null) {
                textView.setText(strArr[i]);
            } else {

                ImageView imageView = inflate.findViewById(R.id.delete);
                imageView.setVisibility(View.VISIBLE);
                // In delete mode the row's delete icon is shown and the label comes from the saved
                // item's name.
                textView.setText(dataItems.get(i).name);

                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Remove the saved remote from storage and from this list
                        tvStorage = new RemoteSettings();
                        RemoteItem dataItem = new RemoteItem();
                        // The stored list is asked to remove a copy that has the same address,
                        // name and id, so removal from storage depends on how RemoteItem matches
                        // entries.
                        dataItem.address = dataItems.get(i).address;
                        dataItem.name = dataItems.get(i).name;
                        dataItem.id = dataItems.get(i).id;

                        RemoteSettings remoteStorage;
                        Context context;
                        ArrayList<RemoteItem> loadItems;
                        remoteStorage = tvStorage;
                        context = view.getContext();
                        loadItems = remoteStorage.loadItems(context);

                        // If loadItems returns null, storage is left untouched, but the row is
                        // still removed from the adapter below.
                        if (loadItems != null) {
                            loadItems.remove(dataItem);
                            remoteStorage.saveItems(context, loadItems);
                        }

                        // i is the position captured when this row was drawn; notifyDataSetChanged
                        // redraws the rows, so the rows after it get new listeners with shifted
                        // positions. For example, deleting row 0 of three makes the old row 1 the
                        // new row 0.
                        dataItems.remove(i);
                        notifyDataSetChanged();

                        // Once the last entry is gone, List_Activity's empty text is shown and its
                        // list hidden; List_Activity must have set those static views before this
                        // runs.
                        if (dataItems.size() == 0) {
                            List_Activity.noDataText.setVisibility(View.VISIBLE);
                            List_Activity.tvList.setVisibility(View.GONE);
                        }
                    }
                });
            }

            return inflate;
        }
    }
}
