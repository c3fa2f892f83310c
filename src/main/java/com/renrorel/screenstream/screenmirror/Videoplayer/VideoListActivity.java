/*
 * Shows a searchable, sortable list of videos from one folder or from the whole device, chosen by
 * the "folderss" extra. Mode 0 asks VideoLoader for the folder named by the "id" extra. Mode 1
 * queries MediaStore directly, newest first, and formats the date, duration and size of each row
 * itself. Both modes end in setupRecycler, which binds the list to a fresh adapter. Search hands
 * the adapter a filtered copy, sort reorders the master list and rebuilds the adapter, and a
 * result with code 100 reloads the list.
 */
package com.renrorel.screenstream.screenmirror.Videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;

import app.videolist.BackClickListener;
import app.videolist.VideoItem;
import app.videolist.VideoAdapter;
import app.videolist.VideoLoader;

import formatting.NumberFormatter;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class VideoListActivity extends AppCompatActivity {
    public static final int mode = 0;

    public VideoLoader videoLoader;

    /**
     * Master list; search filters from it and sort reorders it in place.
     */
    public List<VideoItem> videos = new ArrayList<>();


    public ImageView backButton, sortButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public EditText searchInput;
    public String folderId;
    /**
     * 0 means one folder and 1 means every video on the device; only these two values build the
     * list and the adapter.
     */
    public int folderMode;

    /**
     * True means the next tap sorts descending.
     */
    public boolean sortAscending = true;
    public Activity activity;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_video_list2);
        this.activity = this;
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.myText);
        sortButton = findViewById(R.id.btnrevsort);
        searchInput = findViewById(R.id.editinputSearch);

        recyclerView = findViewById(R.id.recycleVideoList);

        // "name" is the title shown for a folder; mode 1 overwrites it with a fixed title below.
        this.titleView.setText(getIntent().getStringExtra("name"));
        this.folderId = getIntent().getStringExtra("id");

        this.folderMode = getIntent().getIntExtra("folderss", 0);


        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), 1);


        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));


        if (folderMode == 0) {
            videoLoader = new VideoLoader(this);

            // Mode 0 takes the list straight from VideoLoader for the folder id in the "id" extra.
            videos = videoLoader.loadFolderVideos(folderId);

            setupRecycler();
        }

        if (folderMode == 1) {
            titleView.setText("Video Player");

            videoLoader = new VideoLoader(this);
            // Reuses VideoLoader's context and projection, so every column read below must be in
            // that projection or getColumnIndexOrThrow throws.
            Cursor cursor = videoLoader.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoLoader.projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");

            if (cursor != null) {
                List<VideoItem> videos_array_local = new ArrayList<>();

                while (cursor.moveToNext()) {
                    VideoItem item = new VideoItem();
                    String fileID = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    // Parsing and rebuilding the string turns the id into plain decimal digits; a
                    // non-numeric value throws NumberFormatException.
                    item.id = String.valueOf(Long.parseLong(fileID));
                    item.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    // DATE_ADDED is in seconds; multiplying by 1000 gives the milliseconds
                    // Calendar expects.
                    long dateAdded = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))) * 1000L;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dateAdded);
                    item.dateAdded = sdf.format(calendar.getTime());
                    String durationStr = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                    String str = "";
                    // A null duration leaves the field empty.
                    if (durationStr == null) {
                        item.duration = str;
                    } else {
                        // Trim any leading or trailing whitespace from the duration string
                        durationStr = durationStr.trim();

                        // Parse the duration string to a long integer
                        long durationMs = Long.parseLong(durationStr);

                        // Calculate the duration in seconds and round down to the nearest integer
                        long durationSec = (long) Math.floor(durationMs / 1000);

                        // Format the duration string based on the length of the duration
                        StringBuilder sb = new StringBuilder();
                        // Integer division already truncates, so durationSec is whole seconds.
                        // Under a minute gives seconds with an "s" suffix: 45,000 ms gives pad(45)
                        // + "s". Longer videos print minutes and seconds, with hours added past 59
                        // minutes. For example, 3,725,000 ms is 3725 s or 62 min, which gives hour
                        // 1, minute 2 and second 5, printed as pad(1):pad(2):pad(5).
                        if (durationSec <= 59) {
                            sb.append(NumberFormatter.pad((int) durationSec)).append("s");
                        } else {
                            long durationMin = (long) Math.floor(durationSec / 60);
                            if (durationMin > 59) {
                                long durationHr = (long) Math.floor(durationMin / 60);
                                sb.append(NumberFormatter.pad((int) durationHr)).append(":");
                                durationMin = durationMin % 60;
                            }
                            sb.append(NumberFormatter.pad((int) durationMin)).append(":").append(NumberFormatter.pad((int) (durationSec % 60)));
                        }
                        str = sb.toString();
                    }

                    item.duration = str;


                    // Size is parsed and turned back into a string the same way as the id, so it
                    // holds the byte count as plain digits.
                    item.size = String.valueOf(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                    item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                    videos_array_local.add(item);
                }
                // The list is stored on the loader and then read back as this activity's list; if
                // the query returned null, videos is whatever VideoLoader.videos already held.
                videoLoader.videos = videos_array_local;
                cursor.close();
            }
            videos = videoLoader.videos;
            setupRecycler();
        }
        searchInput.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(CharSequence charSequence, int param1Int1, int param1Int2, int param1Int3) {
                    }

                    public void onTextChanged(CharSequence charSequence, int param1Int1, int param1Int2, int param1Int3) {
                    }

                    // Case-insensitive substring filter over the master list, where an empty query
                    // keeps every video. Only the adapter's reference changes, so clearing the box
                    // restores all rows.
                    public void afterTextChanged(Editable charSequence) {
                        List<VideoItem> filtered = new ArrayList<>();
                        for (VideoItem videoItem : videos) {
                            if (videoItem.displayName.toLowerCase().contains(charSequence.toString().toLowerCase()))
                                filtered.add(videoItem);
                        }
                        adapter.videos = filtered;
                        adapter.notifyDataSetChanged();
                    }
                });

        sortButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Sorts the master list in place by lower-cased display name, descending on the
                // first tap. It then rebuilds the adapter over the whole list, so any active
                // search filter stops showing.
                if (sortAscending) {
                    sortAscending = false;
                    Collections.sort(videos, new Comparator<VideoItem>() {
                        public int compare(VideoItem item1, VideoItem item2) {
                            return item2.displayName.toLowerCase().compareTo(item1.displayName.toLowerCase());
                        }
                    });
                } else {
                    sortAscending = true;
                    Collections.sort(videos, new Comparator<VideoItem>() {
                        public int compare(VideoItem item1, VideoItem item2) {
                            return item1.displayName.toLowerCase().compareTo(item2.displayName.toLowerCase());
                        }
                    });
                }
                adapter = new VideoAdapter(videos, VideoListActivity.this);
                recyclerView.setAdapter(adapter);


            }
        });

        backButton.setOnClickListener(new BackClickListener(this));

    }

    /**
     * Creates the adapter over the current list and attaches a vertical, non-reversed layout;
     * onCreate calls it once the list for the chosen mode is built.
     */
    public final void setupRecycler() {

        adapter = new VideoAdapter(videos, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 reloads the list: this folder's videos, or in device-wide mode the screen
        // again, since onCreate builds the all-videos list.
        if (requestCode == 100 && folderMode == 1) {
            recreate();
        } else if (requestCode == 100) {

            videos.clear();

            // Mode 0 reload: fetches the folder again through the loader, then points the adapter
            // at the new list.
            videos = videoLoader.loadFolderVideos(folderId);

            adapter.videos = videos;
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        adapter.notifyDataSetChanged();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Redraws rows each time the screen comes back.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        // Finishing waits on the ad flow's onComplete.
        AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },AdManager.splashEnabled);
    }
}
