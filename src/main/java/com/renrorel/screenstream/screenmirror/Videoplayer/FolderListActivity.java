/*
 * Lists the device's video folders from MediaStore. The user can filter them by name and flip
 * their sort order, and loading waits on storage permission. onCreate wires the views and creates
 * the adapter, then either loads folders at once or asks for permission. loadFolders runs again
 * when the permission result (code 1) or a result with code 9856 arrives. The master list folders
 * and the adapter's own list are kept apart: search writes only the adapter's list, while sorting
 * reorders the master list and installs a fresh adapter.
 */
package com.renrorel.screenstream.screenmirror.Videoplayer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;

import app.videolist.FolderAdapter;
import app.videolist.FolderItem;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class FolderListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Master list of all loaded folders; search and sort both read from it.
     */
    public List<FolderItem> folders = new ArrayList<>();
    /**
     * Must exist before loadFolders runs, since loadFolders writes into adapter.folders.
     */
    public FolderAdapter adapter;
    public ImageView sortButton;
    /**
     * True means the next tap on the sort button sorts descending, so the first tap gives Z to A.
     */
    public boolean sortAscending = true;
    public EditText searchInput;

    /**
     * Builds one FolderItem per distinct MediaStore bucket in two passes: first it collects bucket
     * ids, then it queries each bucket for its name and count. Example: videos in buckets A, A, B
     * give ids [A, B], and the second pass yields A with itemCount "2" and B with "1".
     */
    public void loadFolders() {
        folders.clear();
        Context context = getApplicationContext();
        String[] uniqueBucketIds = new String[]{"bucket_id"};

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, uniqueBucketIds, null, null, null);

        // The first query returns one row per video, so the LinkedHashSet drops repeated bucket
        // ids while keeping the order they first appeared in.
        Set<String> bucketIdSet = new LinkedHashSet<>();
        while (cursor.moveToNext()) bucketIdSet.add(cursor.getString(0));
        cursor.close();

        List<String> distinctBucketIds = new ArrayList<>(bucketIdSet);

        String[] projections = new String[]{"bucket_display_name", "_data", "bucket_id"};

        List<FolderItem> folders_array_local = new ArrayList<>();

        for (int i = 0; i < distinctBucketIds.size(); i++) {
            // Rows come newest-modified first, so column 0 of the first row gives the bucket name
            // and getCount is the number of videos in that bucket.
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projections, "bucket_id =?",
                    new String[]{distinctBucketIds.get(i)}, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            // A bucket that returns no rows here is skipped rather than added with a zero count.
            if (cursor.moveToNext()) {
                FolderItem item = new FolderItem();
                item.bucketName = cursor.getString(0);
                item.bucketId = cursor.getString(2);
                item.itemCount = String.valueOf(cursor.getCount());
                folders_array_local.add(item);
            }
            cursor.close();
        }
        // Replaces the master list with a new object, so it is no longer the list that was passed
        // to the adapter constructor.
        this.folders = folders_array_local;
        Objects.toString(this.folders);
        // Refills the adapter's list in place instead of swapping its reference.
        adapter.folders.clear();
        adapter.folders.addAll(this.folders);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_list);
        ImageView imgback = findViewById(R.id.img_back);

        // The overlay check here and the runtime storage check below only run on API 23 (M) and
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestOverlayPermission();
        }


        AdManager.getInstance(this).showNativeAdInLayout(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), 1);





        AdManager.getInstance(this).showBannerAd(this, findViewById(R.id.native_container1));
        AdManager.showGifHeader(this, findViewById(R.id.rl_anim_header));


        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        sortButton = findViewById(R.id.btnrevsort);
        searchInput = findViewById(R.id.editinputSearch);
        recyclerView = findViewById(R.id.videoRecycler);
        PreferenceManager.getDefaultSharedPreferences(this);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        // Created before any loadFolders call, which writes into adapter.folders.
        adapter = new FolderAdapter(FolderListActivity.this, folders);
        recyclerView.setAdapter(adapter);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission_status;

            // Only the write permission is checked; when it is granted, folders load at once.
            permission_status = ContextCompat.checkSelfPermission(FolderListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (permission_status) {
                loadFolders();
            } else {
                boolean permission;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Rationale is true after an earlier denial without "don't ask again"; in that
                    // case the settings dialog is shown instead of the system prompt.
                    permission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    permission = false;
                }
                if (permission) {
                    showPermissionDialog();
                } else {
                    // Request code 1 is matched in onRequestPermissionsResult, which loads folders
                    // when the permission is granted.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }


        } else {
            // Before API 23 storage permission is granted at install time, so folders load
            // directly.
            loadFolders();
        }


        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Case-insensitive substring match against the master list; an empty query matches
            // every folder, since every string contains "". The adapter gets a new list object
            // each time, so the master list keeps all folders.
            @Override
            public void afterTextChanged(Editable editable) {
                List<FolderItem> filtered = new ArrayList<>();
                for (FolderItem item : folders) {
                    if (item.bucketName.toLowerCase().contains(editable.toString().toLowerCase())) {
                        filtered.add(item);
                    }
                }
                adapter.folders.clear();
                adapter.folders = filtered;
                adapter.notifyDataSetChanged();
            }
        });


        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each tap sorts the master list in place by lower-cased name and flips the flag.
                // For example, names b, A, c become c, b, A on the first tap and A, b, c on the
                // next.
                if (sortAscending) {
                    sortAscending = false;
                    Collections.sort(folders, new Comparator<FolderItem>() {
                        public int compare(FolderItem item1, FolderItem item2) {
                            return item2.bucketName.toLowerCase().compareTo(item1.bucketName.toLowerCase());
                        }
                    });
                } else {
                    sortAscending = true;
                    Collections.sort(folders, new Comparator<FolderItem>() {
                        public int compare(FolderItem item1, FolderItem item2) {
                            return item1.bucketName.toLowerCase().compareTo(item2.bucketName.toLowerCase());
                        }
                    });
                }
                // Rebuilds the adapter from a copy of the full sorted list, which also drops any
                // active search filter; a search clears the adapter's list, not the master list.
                adapter = new FolderAdapter(FolderListActivity.this, new ArrayList<>(folders));
                recyclerView.setAdapter(adapter);


            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        // Redraws rows on each return to the screen, picking up list changes such as those
        // loadFolders made without notifying.
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens the system overlay-permission screen for this package only while drawing over other
     * apps is not allowed; the result comes back with code 5469.
     */
    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 5469);
            }
        }
    }

    /**
     * Shown when storage permission is denied: the positive button opens this app's details page
     * in system settings, and Cancel just closes the dialog.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i2) {
                        Intent intent = new Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri fromParts = Uri.fromParts("package", getPackageName(),
                                (String) null);
                        dialogInterface.cancel();
                        intent.setData(fromParts);
                        startActivity(intent);
                    }
                }
        );
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reopens the overlay settings screen as long as the permission is still missing, so the
        // prompt repeats until it is granted.
        if (requestCode == 5469) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    requestOverlayPermission();
                    return;
                }
                return;
            }
            return;
        }
        // A result with code 9856 reloads the folder list.
        if (requestCode == 9856) {
            loadFolders();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only from the ad callback, so back does nothing more until the ad
        // flow calls onComplete.
        AdManager.getInstance(this).tryShowFullScreenAd(this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },AdManager.splashEnabled);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        if (i == 1) {
            // Only the first entry, the write permission, decides the outcome; 0 is
            // PackageManager.PERMISSION_GRANTED. An empty result array, as when the request is
            // interrupted, counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                showPermissionDialog();
            } else loadFolders();
        }
    }
}
