package com.renrorel.screenstream.screenmirror.Videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;
import com.renrorel.screenstream.screenmirror.Remote.Guide_Activity;
import com.renrorel.screenstream.screenmirror.Remote.Tv_Activity;
import com.renrorel.screenstream.screenmirror.Videostreaming.StreamVideolistActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ads.promo.AdManager;
import app.videolist.VideoAdapter;
import app.videolist.VideoMenuItemListener;

/**
 * Runs the video screens against MediaStoreProvider. Rows are added straight to its table, and
 * deletes are confirmed by deleting the row and sending the activity result.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private MediaStoreProvider media;

    @Before
    public void setUp() {
        AdManager.adsEnabled = 0;
        // Registered under the MediaStore authority, so the app's queries on MediaStore URIs reach
        // this table.
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Writes 16 bytes so _data names a real file. bucket_id is the lower-cased folder name, which
     * is what a folder row passes on as "id". Returns the new row id.
     */
    private long addVideo(String name, String bucket, long date, long durationMs, long size) throws Exception {
        File file = storage.newFile(name);
        Files.write(file.toPath(), new byte[16]);
        ContentValues row = new ContentValues();
        row.put("bucket_id", bucket.toLowerCase());
        row.put("bucket_display_name", bucket);
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("title", name);
        row.put("date_added", date);
        row.put("date_modified", date);
        row.put("duration", durationMs);
        row.put("_size", size);
        row.put("mime_type", "video/mp4");
        return media.db.insert("video", null, row);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Unlike next() in StartScreensTest, this neither idles nor checks for null, so something must
     * have started already.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * Binds a fresh holder for the position and reads one text view, without depending on
     * RecyclerView layout.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void hubTilesOpenTheirScreens() {
        StreamingVideoActivity hub = open(StreamingVideoActivity.class, null);
        int[] tiles = {R.id.Videoplayer, R.id.fl_tv, R.id.guide, R.id.wifi};
        String[] targets = {VideoPlayerActivity.class.getName(), StreamVideolistActivity.class.getName(),
                Guide_Activity.class.getName(), Settings.ACTION_WIFI_SETTINGS};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            assertEquals(targets[i], started(hub));
        }
        StreamVideolistActivity stream = open(StreamVideolistActivity.class, null);
        tiles = new int[]{R.id.wifi, R.id.Videoplayer, R.id.guide, R.id.SelectModal};
        targets = new String[]{Settings.ACTION_WIFI_SETTINGS, VideoPlayerActivity.class.getName(),
                Guide_Activity.class.getName(), Tv_Activity.class.getName()};
        for (int i = 0; i < tiles.length; i++) {
            stream.findViewById(tiles[i]).performClick();
            assertEquals(targets[i], started(stream));
        }
    }

    @Test
    public void playerMenuOpensFoldersOrAllVideosNewestFirst() throws Exception {
        // 3_725_000 ms is 1 h 2 min 5 s, shown as "01:02:05"; 7_000 ms is shown as "07s". The
        // newer date_added is listed first.
        addVideo("old.mp4", "Camera", 1_600_000_000L, 7_000, 2048);
        long newest = addVideo("new.mp4", "Movies", 1_700_000_000L, 3_725_000, 4096);
        VideoPlayerActivity menu = open(VideoPlayerActivity.class, null);
        menu.findViewById(R.id.Folder).performClick();
        assertEquals(FolderListActivity.class.getName(), started(menu));
        menu.findViewById(R.id.AllVideo).performClick();
        Intent all = shadowOf(menu).getNextStartedActivity();
        // "folderss" 1 opens the list of all videos; 0 opens one folder (see the folder row and
        // the folder test).
        assertEquals(1, all.getIntExtra("folderss", 0));

        ActivityController<VideoListActivity> screen = Robolectric.buildActivity(VideoListActivity.class, all).setup();
        VideoListActivity list = screen.get();
        assertEquals("Video Player", list.titleView.getText().toString());
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("new.mp4", text(list.recyclerView, 0, R.id.nameOfVideo));
        assertEquals("01:02:05", text(list.recyclerView, 0, R.id.durationOfVideo));
        assertEquals("07s", text(list.recyclerView, 1, R.id.durationOfVideo));
        assertEquals("2048", text(list.recyclerView, 1, R.id.resolution));

        // The user confirms a delete in the system dialog: the all-videos list reloads.
        media.delete(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(newest)), null, null);
        // Request code 100 with RESULT_OK reloads the list after the row was deleted above.
        list.onActivityResult(100, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.get().adapter.getItemCount());
        assertEquals("old.mp4", text(screen.get().recyclerView, 0, R.id.nameOfVideo));
    }

    @Test
    public void foldersListOnceStorageIsGrantedThenSearchSortAndOpen() throws Exception {
        addVideo("a.mp4", "Camera", 1, 1000, 10);
        addVideo("b.mp4", "Camera", 2, 1000, 10);
        addVideo("c.mp4", "Movies", 3, 1000, 10);
        FolderListActivity denied = open(FolderListActivity.class, null);
        // Without storage permission the folder list stays empty even though rows exist.
        assertEquals(0, denied.adapter.getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FolderListActivity folders = open(FolderListActivity.class, null);
        assertEquals(2, folders.adapter.getItemCount());
        assertTrue("each cursor is closed", media.cursors.stream().allMatch(Cursor::isClosed));
        assertEquals("Camera", text(folders.recyclerView, 0, R.id.name));
        // The Camera folder holds two videos.
        assertEquals("2", text(folders.recyclerView, 0, R.id.duration));

        folders.searchInput.setText("mov");
        assertEquals(1, folders.adapter.getItemCount());
        assertEquals("Movies", text(folders.recyclerView, 0, R.id.name));
        folders.searchInput.setText("");
        folders.sortButton.performClick();
        // Each sort click flips the order of folders by name.
        assertEquals("Movies", text(folders.recyclerView, 0, R.id.name));
        folders.sortButton.performClick();
        assertEquals("Camera", text(folders.recyclerView, 0, R.id.name));
        folders.searchInput.setText("cam");
        folders.searchInput.setText("");
        assertEquals("a search after a sort keeps every folder", 2, folders.adapter.getItemCount());

        RecyclerView.ViewHolder row = folders.adapter.createViewHolder(folders.recyclerView, 0);
        folders.adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        Intent open = shadowOf(folders).getNextStartedActivity();
        // After the two sorts, position 1 is Movies, and its id is the lower-cased bucket_id.
        assertEquals("movies", open.getStringExtra("id"));
        assertEquals(0, open.getIntExtra("folderss", 1));
    }

    @Test
    public void folderVideosListSearchSortAndMenu() throws Exception {
        addVideo("Beach.mp4", "Camera", 100, 7_000, 1_572_864);
        long newest = addVideo("Alps.mp4", "Camera", 200, 65_000, 2048);
        VideoListActivity list = open(VideoListActivity.class,
                new Intent().putExtra("id", "camera").putExtra("name", "Camera").putExtra("folderss", 0));
        assertEquals("Camera", list.titleView.getText().toString());
        assertTrue("each cursor is closed", media.cursors.stream().allMatch(Cursor::isClosed));
        assertEquals("Alps.mp4", text(list.recyclerView, 0, R.id.nameOfVideo));
        // 65_000 ms is under an hour, so it shows as mm:ss. 1_572_864 bytes divided by 1_048_576
        // is 1.5 MB.
        assertEquals("01:05", text(list.recyclerView, 0, R.id.durationOfVideo));
        assertEquals("1.5 MB", text(list.recyclerView, 1, R.id.resolution));

        ((EditText) list.findViewById(R.id.editinputSearch)).setText("BEA");
        assertEquals(1, list.adapter.getItemCount());
        list.sortButton.performClick();
        assertEquals("Beach.mp4", text(list.recyclerView, 0, R.id.nameOfVideo));
        list.sortButton.performClick();
        assertEquals("Alps.mp4", text(list.recyclerView, 0, R.id.nameOfVideo));

        VideoAdapter adapter = list.adapter;
        MenuBuilder menu = new MenuBuilder(list);
        new MenuInflater(list).inflate(R.menu.detailvideopopup, menu);
        // The menu acts on adapter position 0, Alps.mp4 after the sorts above.
        menu.setCallback(new VideoMenuItemListener(adapter, 0));

        menu.performItemAction(menu.findItem(R.id.properties), 0);
        AlertDialog properties = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alps.mp4", ((TextView) properties.findViewById(R.id.filename)).getText().toString());
        assertEquals("01:05", ((TextView) properties.findViewById(R.id.videoDuration)).getText().toString());
        assertTrue(((TextView) properties.findViewById(R.id.fileLocation)).getText().toString().endsWith("Alps.mp4"));

        menu.performItemAction(menu.findItem(R.id.share), 0);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        Uri video = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(newest));
        assertEquals(video, share.getParcelableExtra(Intent.EXTRA_STREAM));

        menu.performItemAction(menu.findItem(R.id.delete), 0);
        // Cancel sends no delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        assertTrue(media.deleteRequests.isEmpty());
        menu.performItemAction(menu.findItem(R.id.delete), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Delete sends one request for the video's content URI and shows the toast. The row stays
        // listed until the result arrives.
        assertEquals(java.util.Collections.singletonList(video), media.deleteRequests);
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("the other video stays listed", 2, list.adapter.getItemCount());
        // The user confirms in the system dialog: the row goes and the list reloads.
        media.delete(video, null, null);
        list.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Beach.mp4", text(list.recyclerView, 0, R.id.nameOfVideo));
    }

    @Test
    public void backOnEachVideoScreenRunsTheAdFlowThenCloses() {
        // StreamingVideoActivity's back calls onBackPressed itself; VideoListActivity's goes through
        // BackClickListener.
        Class<?>[] screens = {StreamingVideoActivity.class, VideoListActivity.class};
        for (Class<?> type : screens) {
            // Both screens get "folderss" 1, so VideoListActivity opens in its all-videos mode.
            Activity screen = open(type.asSubclass(Activity.class), new Intent().putExtra("folderss", 1));
            screen.findViewById(R.id.img_back).performClick();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
