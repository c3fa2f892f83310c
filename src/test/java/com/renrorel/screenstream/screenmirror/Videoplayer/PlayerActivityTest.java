package com.renrorel.screenstream.screenmirror.Videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.renrorel.screenstream.screenmirror.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import app.ads.promo.AdManager;
import app.videolist.AppPrefs;
import app.videolist.VideoItem;
import v6.b1_2;

/**
 * Plays a two-item list from position 0. The screen is relaunched when a test changes
 * configuration or saved prefs.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private PlayerActivity activity;
    private Intent intent;

    @Before
    public void setUp() {
        AdManager.adsEnabled = 0;
        // The static instance is cleared so a value held from an earlier test does not carry over.
        AppPrefs.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<VideoItem> list = new ArrayList<>();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            VideoItem item = new VideoItem();
            item.displayName = name;
            item.path = "/sdcard/Movies/" + name;
            list.add(item);
            // Each path gets a duration of 600000 ms, so seeks of tens of seconds stay inside the
            // video.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.parse(item.path)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        }
        intent = new Intent(context, PlayerActivity.class).putExtra("list", list).putExtra("position", 0);
        launch();
    }

    private void launch() {
        // visible() lays the views out. The drag tests need a non-zero width and height for the
        // player view.
        activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and four moves 10 ms apart, with no up; release() ends the gesture. Equal start
     * and end points make a tap.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        View view = activity.playerView;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4, 0));
        }
    }

    private void release() {
        long now = SystemClock.uptimeMillis();
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void playsTheChosenVideoAndTapTogglesController() {
        assertEquals("first.mp4", activity.titleView.getText().toString());
        assertTrue(activity.player.n());

        // A drag that does not move acts as a tap, and each tap toggles the controller.
        drag(100, 100, 100, 100);
        release();
        assertTrue(activity.playerView.F.e());
        drag(100, 100, 100, 100);
        release();
        assertFalse(activity.playerView.F.e());
    }

    @Test
    public void horizontalDragSeeksAndVerticalDragsSetVolumeOrBrightness() {
        int width = activity.playerView.getWidth();
        int height = activity.playerView.getHeight();
        assertTrue(width > 0 && height > 0);
        long before = activity.player.F();
        // 0.2 to 0.7 is half the view width. Half of the 100 s span is +50 s, within a tolerance
        // of 1000 ms.
        drag(width * 0.2f, height * 0.5f, width * 0.7f, height * 0.5f);
        release();
        assertEquals("half the width seeks half of 100 s", before + 50_000, activity.player.F(), 1000);
        assertEquals("+50s", activity.fastForwardText.getText().toString());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // An upward drag at 0.9 of the screen width raises the volume from 0. At 0.1 it sets the
        // brightness, and the window brightness is saved as last_brightness.
        drag(activity.screenWidth * 0.9f, height * 0.8f, activity.screenWidth * 0.9f, 0);
        release();
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);

        drag(activity.screenWidth * 0.1f, height * 0.9f, activity.screenWidth * 0.1f, height * 0.7f);
        release();
        float saved = PreferenceManager.getDefaultSharedPreferences(activity).getFloat("last_brightness", -1);
        assertEquals(activity.getWindow().getAttributes().screenBrightness, saved, 0.001f);
        assertTrue(saved > 0.5f);
    }

    @Test
    public void aSavedSpeedPlaysAtThatSpeedAndALandscapeDragLeftOfCentreSetsBrightness() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("last_speed", 1.5f).commit();
        // Relaunched after the change because the saved speed and the landscape layout are only
        // picked up at creation.
        RuntimeEnvironment.setQualifiers("+land");
        launch();
        assertEquals("1.5X", activity.speedText.getText().toString());
        long before = activity.player.F();
        // Two seconds of looper time at 1.5X advance playback by exactly 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("two seconds play three seconds of video", before + 3000, activity.player.F());

        int width = activity.playerView.getWidth();
        int height = activity.playerView.getHeight();
        // The view is wider than screenWidth here. 0.4 of its width is left of its centre but may
        // be right of half of screenWidth. The drag must still set the brightness and leave the
        // volume at 0.
        assertTrue(width > activity.screenWidth);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        drag(width * 0.4f, height * 0.9f, width * 0.4f, height * 0.2f);
        release();
        assertEquals("the left half sets the brightness", 0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0.5f);
    }

    @Test
    public void lockResizeSpeedAndRotate() {
        activity.lockButton.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.top_control).getVisibility());
        assertEquals(View.VISIBLE, activity.unlockButton.getVisibility());
        long before = activity.player.F();
        drag(10, 100, 300, 100);
        release();
        assertEquals("no seeking while locked", before, activity.player.F(), 100);
        activity.unlockButton.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_control).getVisibility());

        // Each crop click moves to the next mode and icon in this order.
        int[] modes = {3, 4, 0};
        int[] icons = {R.drawable.fit, R.drawable.zoom, R.drawable.full};
        for (int i = 0; i < modes.length; i++) {
            activity.cropButton.performClick();
            assertEquals(modes[i], activity.resizeMode);
            assertEquals(icons[i], shadowOf(activity.cropButton.getDrawable()).getCreatedFromResId());
        }

        activity.speedText.performClick();
        // Two taps on R.id.sup give 1.2X, and the speed is stored as last_speed.
        ShadowDialog.getLatestDialog().findViewById(R.id.sup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sup).performClick();
        assertEquals("1.2X", activity.speedText.getText().toString());
        assertEquals(1.2f, PreferenceManager.getDefaultSharedPreferences(activity).getFloat("last_speed", 0), 0.001f);

        activity.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void nextPreviousAndBack() {
        b1_2 first = activity.player;
        // Previous at index 0 stays at 0. Next builds a new player instance for the second item.
        activity.prevButton.performClick();
        assertEquals(0, activity.currentIndex);
        activity.nextButton.performClick();
        assertEquals("second.mp4", activity.titleView.getText().toString());
        assertNotSame(first, activity.player);
        activity.prevButton.performClick();
        assertEquals("first.mp4", activity.titleView.getText().toString());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
