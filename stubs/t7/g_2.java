// Stand-in for ExoPlayer, which no registry serves: ProgressiveMediaSource, which holds its media's Uri, and its Factory
// (b_2: b setExtractorsFactory, a createMediaSource).
package t7;

import android.net.Uri;

public class g_2 {
    public final Uri uri;

    g_2(Uri uri) {
        this.uri = uri;
    }

    public static class b_2 {
        public b_2(j8.q_2 dataSourceFactory) { }

        /**
         * The extractors factory is ignored here; ExoPlayer parses the media with it.
         */
        public b_2 b(b7.f_2 extractorsFactory) {
            return this;
        }

        public g_2 a(Uri uri) {
            return new g_2(uri);
        }
    }
}
