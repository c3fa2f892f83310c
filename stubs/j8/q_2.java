// Stand-in for ExoPlayer, which no registry serves: DefaultDataSourceFactory.
package j8;

import android.content.Context;

public class q_2 {
    public q_2(Context context, String userAgent) {
    }
}
