// Stand-in for Google Mobile Ads, which no registry serves: VideoController (a = its lock, b = the video, null when the ad has none).
package n8;

/**
 * a(a_2) ignores its callbacks, so none of them ever runs, unlike the real VideoController, which
 * keeps and calls them.
 */
public class o_2 {
    public final Object a = new Object();
    public Object b;

    /** setVideoLifecycleCallbacks. */
    public void a(a_2 callbacks) {
    }

    /** Takes the ad's video. */
    public void b(Object video) {
        synchronized (a) {
            b = video;
        }
    }

    public abstract static class a_2 {
        public void a() { }
    }
}
