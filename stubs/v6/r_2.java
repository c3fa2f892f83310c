// Stand-in for ExoPlayer, which no registry serves: the player's engine (ExoPlayerImpl). It holds the media item and a
// position that moves with the clock, at the playback speed, while playing; it decodes nothing.
package v6;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;

/**
 * Position is a base plus elapsed clock time times speed; each seek or change of play state or
 * speed rebases it first, clamping to a known duration.
 */
public class r_2 {
    private final Context context;
    private long durationMs;
    private boolean playWhenReady;
    private boolean active;
    private long basePositionMs;
    private long baseTimeMs;
    private float speed = 1f;

    r_2(Context context) {
        this.context = context;
    }

    void prepare(Uri uri) {
        durationMs = readDuration(uri);
        active = true;
        moveTo(0);
    }

    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // An unknown or unreadable duration gives 0 here, unlike ExoPlayer, which reports
            // C.TIME_UNSET.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException unreadable) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void moveTo(long positionMs) {
        basePositionMs = durationMs > 0 ? Math.min(Math.max(positionMs, 0), durationMs) : Math.max(positionMs, 0);
        baseTimeMs = SystemClock.elapsedRealtime();
    }

    long position() {
        if (!active || !playWhenReady) return basePositionMs;
        long position = basePositionMs + (long) ((SystemClock.elapsedRealtime() - baseTimeMs) * speed);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    void setPlayWhenReady(boolean play) {
        moveTo(position());
        playWhenReady = play;
    }

    boolean playWhenReady() {
        return playWhenReady;
    }

    void seekTo(long positionMs) {
        moveTo(positionMs);
    }

    void stop() {
        moveTo(position());
        active = false;
    }

    /** setPlaybackParameters. */
    public void S(q0_2 parameters) {
        moveTo(position());
        speed = parameters.speed;
    }

    public long getDuration() {
        return durationMs;
    }
}
