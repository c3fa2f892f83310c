/*
 * Full-screen video playback screen that plays one entry of a list of VideoItem objects passed in
 * the launching intent, starting at the "position" extra. onCreate builds a player for that entry,
 * restores the saved speed and brightness from AppPrefs, routes every button to onClick and sends
 * touches on the player view through GestureListener. The next and previous buttons release the
 * current player and build a new one for the neighbouring entry, reapplying currentSpeed each
 * time. Drags on the view seek, change the music stream volume or change window brightness, and do
 * nothing while locked. A Timer runs PlayerTickTask every minute until finish or onDestroy cancels
 * it.
 */
package com.renrorel.screenstream.screenmirror.Videoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrorel.screenstream.screenmirror.R;

import app.videolist.AppPrefs;
import app.videolist.DecreaseLevelListener;
import app.videolist.DismissDialogListener;
import app.videolist.IncreaseLevelListener;
import app.videolist.OverlayPermissionListener;
import app.videolist.PlayerTickTask;
import app.videolist.PlaylistAdapter;
import app.videolist.VideoItem;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import j8.q_2;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import k8.x_2;

import t7.h0_2;

import v6.b1_2;
import v6.d1_2;
import v6.f0;
import v6.j_2;
import v6.l_2;
import v6.m_2;
import v6.n_2;
import v6.q0_2;
import v6.t0_2;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Playback speed as a multiplier (1.0 is normal), persisted under "last_speed" and reapplied
     * to every player this class builds.
     */
    public float currentSpeed;
    public DisplayMetrics displayMetrics;
    public AudioManager audioManager;
    public TextView brightnessText, fastForwardText, fastForwardAllText, fastForwardTargetText, volumeText;
    public LinearLayout brightnessBox, fastForwardBox, volumeBox;
    public ImageView volumeIcon;
    /**
     * startVolume of -1 means no volume drag is in progress; the first volume scroll of a gesture
     * reads the stream volume into it, and ACTION_UP resets it to -1.
     */
    public int maxVolume, startVolume = -1;
    /**
     * Cycles 0 -> 3 -> 4 -> 0 on each crop button tap; the value is passed straight to
     * PlayerView.setResizeMode and picks the crop icon.
     */
    public int resizeMode = 0;
    public ImageView rotateButton, lockButton, unlockButton, cropButton, backButton, nextButton, prevButton;
    public TextView speedText, titleView;
      /**
       * Same -1 sentinel as startVolume: the first brightness scroll of a gesture captures the
       * window brightness, and ACTION_UP resets it.
       */
      public float startBrightness = -1;
     /**
      * While true, drags neither seek nor change volume or brightness, and the back callback does
      * not close the activity.
      */
     public Boolean locked = false;
     public WindowManager.LayoutParams windowParams;

     public PlayerView playerView;
     /**
      * screenWidth is computed once in onCreate as the display's shorter side (width in portrait,
      * height in landscape), and sizes the title in both orientations.
      */
     public int currentIndex, screenWidth, playlistSize;
     public b1_2 player;
     public List<VideoItem> playlist;
     /**
      * Assigned the same list reference as playlist in onCreate; next and previous read paths from
      * it and titles from playlist.
      */
     public List<VideoItem> playlistCopy;
    public Timer hideTimer;
    public int idleTicks = 0;


    /**
     * Takes the speed in hundredths, e.g. 150 becomes 1.5 and the label reads "1.5X".
     * dialogSpeedText must already be set by opening the speed dialog in onClick, or the first
     * line fails.
     */
    public final void setPlaybackSpeed(int ns) {
        dialogSpeedText.setText(Integer.toString(ns));
        float newSpeed = ns / 100f;
        currentSpeed = newSpeed;
        speedText.setText(String.format("%sX", newSpeed));
        // The second argument is 1.0 here and at every other place this class builds playback
        // parameters.
        q0_2 params = new q0_2(newSpeed, 1.0f);
        b1_2 player = this.player;
        player.Z();
        player.c.S(params);
        // commit() writes synchronously, so the saved speed is on disk before the method returns
        // and the next dialog reads it as its starting counter.
        AppPrefs.getInstance(getApplicationContext()).prefs.edit().putFloat("last_speed", newSpeed).commit();
    }

    /**
     * Flips locked rather than setting it to false, so it must be called only while locked;
     * onPause and the unlock button both meet that. Restores the three control groups that the
     * lock branch of onClick hid.
     */
    public final void unlock() {
        locked = !locked;
        findViewById(R.id.bottom_control).setVisibility(View.VISIBLE);
        findViewById(R.id.center_left_control).setVisibility(View.VISIBLE);
        findViewById(R.id.top_control).setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.INVISIBLE);
        AppPrefs.getInstance(getApplicationContext()).prefs.edit().putBoolean("lock", false).commit();
    }

 

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of request 2084: a dialog is built and shown, then the activity finishes; every
        // other request code goes to the superclass.
        if (requestCode == 2084) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Need Permissions");
            alertDialog.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            alertDialog.setPositiveButton("GOTO SETTINGS", new OverlayPermissionListener(this));
            alertDialog.setNegativeButton("Cancel", new DismissDialogListener(this));
            alertDialog.show();
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why the window flags come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player1);
     

        playerView = findViewById(R.id.player_view);
        titleView = findViewById(R.id.title);
        rotateButton = findViewById(R.id.rotate);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        cropButton = findViewById(R.id.exo_crop);
        backButton = findViewById(R.id.img_back);
        speedText = findViewById(R.id.pspeed);
        nextButton = findViewById(R.id.next);
        prevButton = findViewById(R.id.prev);
      
         volumeIcon = (ImageView) findViewById(R.id.app_video_volume_icon);
        brightnessText = (TextView) findViewById(R.id.app_video_brightness);
        fastForwardText = (TextView) findViewById(R.id.app_video_fastForward);
        fastForwardAllText = (TextView) findViewById(R.id.app_video_fastForward_all);
        fastForwardTargetText = (TextView) findViewById(R.id.app_video_fastForward_target);
        volumeText = (TextView) findViewById(R.id.app_video_volume);
        brightnessBox = (LinearLayout) findViewById(R.id.app_video_brightness_box);
        fastForwardBox = (LinearLayout) findViewById(R.id.app_video_fastForward_box);
        volumeBox = (LinearLayout) findViewById(R.id.app_video_volume_box);
     
        // Defaults to the first entry when the caller passes no position.
        currentIndex = getIntent().getIntExtra("position", 0);
        playlist = (List<VideoItem>) getIntent().getSerializableExtra("list");
        getIntent().getLongExtra("current",0);
        getIntent().getBooleanExtra("repeat_on", false);
       playlistCopy = playlist;
        // playlistSize bounds the next button; the list must be non-null here, since size() is
        // called on it.
        playlistSize = playlistCopy.size();
        // An activity that starts in landscape is pinned to sensor landscape, so it can still flip
        // between the two landscape sides.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Saved brightness, 0.5 by default, is pushed into the window attributes a few lines below
        // so the video opens at the last chosen level.
        currentBrightness = AppPrefs.getInstance(this).prefs.getFloat("last_brightness", 0.5f);
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        currentSpeed = AppPrefs.getInstance(this).prefs.getFloat("last_speed", 1.0f);

        displayMetrics = new DisplayMetrics();
        //noinspection deprecation
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // The top of the music stream range; volume drags scale their distance by it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            List<VideoItem> playlist0 = playlist;
            windowParams = getWindow().getAttributes();
            windowParams.screenBrightness = currentBrightness;
            getWindow().setAttributes(windowParams);
            player = n_2.a(this, new l_2(getBaseContext()), new g8.f_2(), new j_2());
            q_2 dataSourceFactory = new q_2(getBaseContext(),
                    x_2.u(getBaseContext(), getBaseContext().getString(R.string.app_name)));
            t7.g_2.b_2 mediaSourceFactory = new t7.g_2.b_2(dataSourceFactory);
            mediaSourceFactory.b(new b7.f_2());
            // Loads the entry at currentIndex; the same factory chain is rebuilt for each next and
            // previous tap.
            player.P(mediaSourceFactory.a(Uri.parse(playlist0.get(currentIndex).path)));
            playerView.setPlayer(player);
            player.b(true);
            player.H(currentIndex);
            // Applies the restored speed to the fresh player, as setPlaybackSpeed does for a
            // running one.
            player.c.S(new q0_2(currentSpeed, 1.0f));

        bottomSheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.playlist_sheet,null);
        RecyclerView r1 = view.findViewById(R.id.r1);
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
        r1.setLayoutManager(layoutManager);
        r1.getLayoutManager().scrollToPosition(currentIndex);
        // The adapter is given the player built just above.
        PlaylistAdapter adapter = new PlaylistAdapter(this, playlist, player);
        r1.setAdapter(adapter);


        bottomSheet.setContentView(view);
        // Every button shares this activity as listener; onClick tells them apart by comparing
        // view identity.
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        speedText.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        speedText.setText(String.format("%sX", currentSpeed));

        // Title width is a seventh of the short side in portrait and the full short side in
        // landscape, e.g. 1080x2400 gives 154 px or 1080 px.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = displayMetrics.widthPixels;

            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            params.width = screenWidth / 7;
            titleView.setLayoutParams(params);
        }

        else {
            screenWidth  = displayMetrics.heightPixels;
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            params.width = screenWidth;
            titleView.setLayoutParams(params);
        }

        if (playlist == null) {
            throw new UnsupportedOperationException("No playlist to take the title from");
        }
        titleView.setText(playlist.get(currentIndex).displayName);


        // Every callback of this listener is empty or defers to Object.
        player.m(new t0_2.a_2(){
            @Override
            public void D(q0_2 playbackParameters) {

            }

            @Override
            public void F(boolean value) {

            }

            @Override
            public void H(m_2 error) {

            }

            @Override
            public void I(boolean value) {

            }

            @Override
            public void O(boolean value) {

            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            @Override
            public boolean equals(Object other) {
                return super.equals(other);
            }

            @Override
            public void f(int value) {

            }

            @Override
            public void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public void h(boolean value, int state) {

            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void p(int value) {

            }

            @Override
            public void q(f0 mediaItem, int reason) {

            }

            @Override
            public void r(d1_2 timeline, Object manifest, int reason) {

            }

            @Override
            public void s(int value) {

            }

            @Override
            public void t(h0_2 trackGroups, g8.j_2 trackSelections) {

            }

            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void u(boolean value) {

            }

            @Override
            public void v() {

            }

            @Override
            public void w(d1_2 timeline, int reason) {

            }

            @Override
            public void x(int value) {

            }

            @Override
            public void y(boolean value, int state) {

            }
        });

        // GestureListener is an inner class, so its drags read and write this activity's locked,
        // startVolume and startBrightness fields.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        playerView.setClickable(true);
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onDown returns true, so the detector consumes each down event and the drag gets
                // its scroll callbacks.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    startVolume = -1;
                    startBrightness = -1f;
                    brightnessBox.setVisibility(View.GONE);
                    volumeBox.setVisibility(View.GONE);
                    fastForwardBox.setVisibility(View.GONE);
                }
                return false;
            }

        });

        hideTimer = new Timer();
        // The first tick comes 60 000 ms after creation, then one every 60 000 ms on the Timer's
        // own thread.
        hideTimer.scheduleAtFixedRate(new PlayerTickTask(PlayerActivity.this), 60 * 1000, 60 * 1000);
    }




    @Override
    public void onPause() {
        // Unlocking before pausing brings the hidden controls back for when the screen returns.
        if (locked) unlock();
       if(player!=null && player.n())
        player.b(false);
        player.setForegroundMode(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("start", true);

    }

    /**
     * Integer division turns milliseconds into h:mm:ss parts; e.g. 3 725 000 ms is 3725 s, giving
     * "01:02:05", while 65 000 ms gives "01:05" with the hour part left out.
     */
    public final String formatTime(long position) {
        int totalSeconds = (int) (position / 1_000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void finish() {
        super.finish();
        // Nulling the timer after cancelling lets onDestroy's null check skip a second cancel.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * Set each time the speed dialog opens and read by setPlaybackSpeed.
     */
    public TextView dialogSpeedText;
    /**
     * Starts at the saved speed times 100, e.g. 1.25 becomes 125, so the dialog counts in
     * hundredths like setPlaybackSpeed.
     */
    public AtomicInteger speedCounter;
    public BottomSheetDialog bottomSheet;

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed, so the same lock check and ad callback apply.
        if (v == backButton) onBackPressed();
        else if (v == lockButton) {
            // Mirror of unlock: hides the three control groups, shows only the unlock button and
            // saves "lock" as true.
            locked = !locked;
            findViewById(R.id.bottom_control).setVisibility(View.INVISIBLE);

            findViewById(R.id.center_left_control).setVisibility(View.INVISIBLE);
            findViewById(R.id.top_control).setVisibility(View.INVISIBLE);
            unlockButton.setVisibility(View.VISIBLE);
            AppPrefs.getInstance(getApplicationContext()).prefs.edit().putBoolean("lock", true).commit();
        } else if (v == nextButton) {

           // Index is raised before the bounds check; e.g. with 5 entries, index 4 becomes 5,
           // fails the check and the activity finishes instead of loading.
           currentIndex++;
           if(currentIndex<playlistSize) {
               // Each item gets a fresh player at the current speed; the old one is stopped and
               // released before the field is replaced and the view is pointed at the new one.
               player.X(false);
               player.release();
               player = n_2.a(this, new l_2(getBaseContext()), new g8.f_2(), new j_2());
               q_2 dataSourceFactory = new q_2(getBaseContext(),
                       x_2.u(getBaseContext(), getBaseContext().getString(R.string.app_name)));
               t7.g_2.b_2 mediaSourceFactory = new t7.g_2.b_2(dataSourceFactory);
               mediaSourceFactory.b(new b7.f_2());
               player.P(mediaSourceFactory.a(Uri.parse(playlistCopy.get(currentIndex).path)));
               playerView.setPlayer(player);
               player.b(true);
               player.H(currentIndex);
               player.c.S(new q0_2(currentSpeed, 1.0f));
               titleView.setText(playlist.get(currentIndex).displayName);
           }
           else {
                player.X(false);
                finish();

           }

        } else if (v == prevButton) {
            // Going back from index 0 gives -1, which is clamped to 0 and the first entry is
            // reloaded from the start; the title is not changed on that path.
            currentIndex--;

            if (currentIndex < 0) {
                player.X(false);
                player.release();
                currentIndex = 0;
                player = n_2.a(this, new l_2(getBaseContext()), new g8.f_2(), new j_2());
                q_2 dataSourceFactory = new q_2(getBaseContext(),
                        x_2.u(getBaseContext(), getBaseContext().getString(R.string.app_name)));
                t7.g_2.b_2 mediaSourceFactory = new t7.g_2.b_2(dataSourceFactory);
                mediaSourceFactory.b(new b7.f_2());
                player.P(mediaSourceFactory.a(Uri.parse(playlistCopy.get(0).path)));
                playerView.setPlayer(player);
                player.b(true);
                player.H(currentIndex);
                player.c.S(new q0_2(currentSpeed, 1.0f));
            } else {
                player.X(false);
                player.release();
                player = n_2.a(this, new l_2(getBaseContext()), new g8.f_2(), new j_2());
                q_2 dataSourceFactory = new q_2(getBaseContext(),
                        x_2.u(getBaseContext(), getBaseContext().getString(R.string.app_name)));
                t7.g_2.b_2 mediaSourceFactory = new t7.g_2.b_2(dataSourceFactory);
                mediaSourceFactory.b(new b7.f_2());
                player.P(mediaSourceFactory.a(Uri.parse(playlistCopy.get(currentIndex).path)));
                playerView.setPlayer(player);
                player.b(true);
                player.H(currentIndex);
                player.c.S(new q0_2(currentSpeed, 1.0f));
                titleView.setText(playlist.get(currentIndex).displayName);
            }
        } else if (v == unlockButton) unlock();
        else if (v == cropButton) {
            // Any value other than 0, 3 or 4 matches no branch, but only these three are ever
            // stored.
            if (resizeMode == 0) {
                playerView.setResizeMode(3);
                resizeMode = 3;
                cropButton.setImageResource(R.drawable.fit);
            } else if (resizeMode == 3) {
                playerView.setResizeMode(4);
                cropButton.setImageResource(R.drawable.zoom);
                resizeMode = 4;
            } else if (resizeMode == 4) {
                playerView.setResizeMode(0);
                cropButton.setImageResource(R.drawable.full);
                resizeMode = 0;
            }
        }

        else if (v == speedText) {

            Dialog dialog = new Dialog(PlayerActivity.this);
            dialog.setContentView(R.layout.playback_dialog);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and wraps its height.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialogSpeedText = dialog.findViewById(R.id.dspeed);
            // Reads the saved speed rather than currentSpeed; setPlaybackSpeed keeps the two
            // equal.
            speedCounter = new AtomicInteger((int) (AppPrefs.getInstance(this).prefs.getFloat("last_speed", 1f)*100));
            dialogSpeedText.setText(Integer.toString(speedCounter.get()));
            View decreaseSpeed = dialog.findViewById(R.id.sdown);
            decreaseSpeed.setOnClickListener(new DecreaseLevelListener(this));
            View increaseSpeed = dialog.findViewById(R.id.sup);
            increaseSpeed.setOnClickListener(new IncreaseLevelListener(this));
            dialog.show();

        }
        else if (v == rotateButton) {
            // Flips to sensor landscape from portrait and to fixed portrait from any other
            // orientation.
            int whichOrientation = getResources().getConfiguration().orientation;
            if(whichOrientation == Configuration.ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the title widths from onCreate using the screenWidth computed there, since the
        // view's layout params survive the configuration change.
        int whichOrientation = getResources().getConfiguration().orientation;
            if(whichOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams params = titleView.getLayoutParams();
                params.width = screenWidth;
                titleView.setLayoutParams(params);
            }

            else if(whichOrientation== Configuration.ORIENTATION_PORTRAIT) {
                ViewGroup.LayoutParams params = titleView.getLayoutParams();
                params.width = screenWidth / 7;
                titleView.setLayoutParams(params);
            }
    }


    /**
     * Keeps per-gesture state: onDown resets it, and the first onScroll of the gesture fixes which
     * of the three drag actions runs until the finger lifts.
     */
    public class GestureListener implements GestureDetector.OnGestureListener {
      public boolean firstScroll;
      public boolean verticalScroll;
      public boolean rightHalf;
      /**
       * Playback position captured at touch-down; every seek step is measured from it, not from
       * the previous step.
       */
      public long startPosition;

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new touch clears the per-gesture choice so the first scroll event decides the
            // gesture type again, and takes the position that a seek drag starts from.
            firstScroll = true;
            startPosition = player.F();


            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                com.google.android.exoplayer2.ui.b_2 controller = playerView.F;
                if (controller != null && controller.e()) playerView.d();
                else playerView.i(playerView.h());
            }
            return true;

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float mOldX = e1.getX(), mOldY = e1.getY();
            // Distances are measured from the touch-down point, so callOld is positive when the
            // finger moved up and callOldX positive when it moved left.
            float callOld = mOldY - e2.getY();
            float callOldX = mOldX - e2.getX();
            if(firstScroll) {
                // Decided from the first scroll event only: verticalScroll is true when horizontal
                // movement was at least as large as vertical.
                verticalScroll = (Math.abs(distanceX) >= Math.abs(distanceY));
                // A start to the right of half of the view's width picks volume, otherwise
                // brightness.
                rightHalf = (mOldX > playerView.getWidth()*0.5f);
                firstScroll = false;
            }
            if(verticalScroll) { //horizontal scroll for fast forward or rewind
                // Dragging right by a quarter of the view width gives 0.25, dragging left gives a
                // negative value.
                float percent = -callOldX/playerView.getWidth();
                if(locked==false) {
                long position = startPosition;
                player.Z();
                long duration = player.c.getDuration();
                long totalTimeDuration = duration;
                // The reach is capped at 100 s or the time left; e.g. duration 600 000, start 120
                // 000, a half-width right drag gives 100 000 * 0.5 = +50 000 ms, target 170 000.
                // The same cap applies leftward, so 10 s before the end a full-width left drag
                // reaches only -10 s.
                long delta = (long) (Math.min(100_000, (duration - position)) * percent);
                long newPosition = position + delta;
                if (newPosition > totalTimeDuration) newPosition = totalTimeDuration;
                else if (newPosition <= 0) {
                    newPosition = 0;
                    delta = -position;
                }
                // The cast applies to delta before dividing, so moves under one second show
                // nothing and do not seek.
                int showDelta = (int) delta / 1000;
                if (showDelta != 0) {
                    fastForwardBox.setVisibility(View.VISIBLE);
                    String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
                    fastForwardText.setText(text + "s");
                    fastForwardTargetText.setText(formatTime(newPosition) + "/");
                    fastForwardAllText.setText(formatTime(totalTimeDuration));
                    // Seeks on every scroll event that shows a delta, so playback follows the
                    // finger during the drag.
                    player.H(newPosition);
                } }

            } else if(locked==false){ //vertical scroll for volume or brightness
               // Upward drags give a positive fraction of the view height.
               float percent = callOld/playerView.getHeight();
                    if(rightHalf) { //volume change
                        {
                        if (startVolume == -1) {
                            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (startVolume < 0) startVolume = 0;
                        }
                        // e.g. max 15, start 5, a drag up 40% of the height gives (int) 6.0 + 5 =
                        // 11, clamped to 0..15, shown as (int) (11 / 15 * 100) = "73%".
                        int newVolume = (int) (percent*maxVolume) + startVolume;
                        if (newVolume > maxVolume) newVolume = maxVolume;
                        else if (newVolume < 0) newVolume = 0;
                        // Flag 0 changes the volume without the system volume UI, since this class
                        // draws its own box.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                        int volumePercent = (int) (newVolume * 1.0 / maxVolume * 100.0);
                        String text = volumePercent + "%";
                        if(volumePercent==0) text = "off";
                        volumeIcon.setImageResource(volumePercent==0?R.drawable.ic_mute:R.drawable.ic_unmute);
                        brightnessBox.setVisibility(View.GONE);
                        volumeBox.setVisibility(View.VISIBLE);
                        volumeText.setVisibility(View.VISIBLE);
                        volumeText.setText(text);
                    } }

                    else {
                        float brightnessPercent = (percent );
                        if (startBrightness < 0) {
                            startBrightness = getWindow().getAttributes().screenBrightness;
                            // A window value of zero or below (the default of -1 means no
                            // override) starts the drag from 0.5; positive values under 0.01 are
                            // raised to 0.01.
                            if (startBrightness <= 0.00f) {
                                startBrightness = 0.50f;
                            }
                            else if (startBrightness < 0.01f) startBrightness = 0.01f;
                        }
                        brightnessBox.setVisibility(View.VISIBLE);
                        WindowManager.LayoutParams newWindowParams = getWindow().getAttributes();
                        // e.g. starting at 0.5, a drag up 30% of the height gives 0.8, shown as
                        // "80%"; the result is kept within 0.01..1.
                        newWindowParams.screenBrightness = (startBrightness + brightnessPercent);
                        if (newWindowParams.screenBrightness > 1) newWindowParams.screenBrightness = 1;
                        else if (newWindowParams.screenBrightness < 0.01f) newWindowParams.screenBrightness = 0.01f;
                        String text = (int) (newWindowParams.screenBrightness * 100f) + "%";
                        brightnessText.setText(text);
                        getWindow().setAttributes(newWindowParams);
                        // Saved on every scroll event, so onCreate restores the last level even if
                        // the activity ends mid-drag.
                        AppPrefs.getInstance(getApplicationContext()).prefs.edit().putFloat("last_brightness", newWindowParams.screenBrightness).commit();
                    }
                }

               return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        
    }
    /**
     * Brightness loaded from AppPrefs in onCreate (0.5 by default) and applied to the window
     * there.
     */
    public float currentBrightness;



    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called: the activity closes only inside this callback, and
        // only when not locked, so back while locked leaves the screen open.
        AdManager.getInstance(PlayerActivity.this).tryShowFullScreenAd(PlayerActivity.this, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                if (!locked) {
                    PlayerActivity.this.player.release();
                    PlayerActivity.this.finish();
                }
            }
        }, AdManager.splashEnabled);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy; cancelling the timer again is skipped when finish already cleared
        // it.
        player.release();
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }
}
