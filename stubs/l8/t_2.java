// Stand-in for ExoPlayer, which no registry serves: a video renderer's listener (B gets the output surface) and its
// dispatcher (a_2, b the listener).
package l8;

import android.view.Surface;

public interface t_2 {
    void B(Surface surface);

    class a_2 {
        public final t_2 b;

        public a_2(t_2 listener) {
            this.b = listener;
        }
    }
}
