// Stand-in for ExoPlayer, which no registry serves: SimpleExoPlayer (Z verifyApplicationThread, P prepare, b setPlayWhenReady,
// n getPlayWhenReady, H seekTo, F getCurrentPosition, X stop, m addListener, c the engine). Its
// seekTo(window, position) is the playlist's callback; it holds one item, so the window is kept.
package v6;

import android.content.Context;

public class b1_2 implements player.PlaylistCallback {
    public final r_2 c;

    b1_2(Context context) {
        c = new r_2(context);
    }

    public void Z() { }

    public void P(t7.g_2 mediaSource) {
        c.prepare(mediaSource.uri);
    }

    public void b(boolean playWhenReady) {
        c.setPlayWhenReady(playWhenReady);
    }

    public boolean n() {
        return c.playWhenReady();
    }

    public void H(long positionMs) {
        c.seekTo(positionMs);
    }

    public long F() {
        return c.position();
    }

    /**
     * reset is ignored; ExoPlayer's stop(true) also clears the media and position.
     */
    public void X(boolean reset) {
        c.stop();
    }

    /** addListener; the stand-in makes no callbacks, so none is kept. */
    public void m(t0_2.a_2 listener) {
    }

    public void setForegroundMode(boolean foregroundMode) { }

    public void release() {
        c.stop();
    }

    @Override
    public void onItemClick(int windowIndex, long positionMs) {
        H(positionMs);
    }
}
