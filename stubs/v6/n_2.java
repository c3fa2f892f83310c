// Stand-in for ExoPlayer, which no registry serves: ExoPlayerFactory.
package v6;

import android.content.Context;

public final class n_2 {
    /** newSimpleInstance. */
    public static b1_2 a(Context context, l_2 renderers, g8.f_2 trackSelector, j_2 loadControl) {
        // The arguments are ignored here; ExoPlayer builds the player from them.
        return new b1_2(context);
    }
}
