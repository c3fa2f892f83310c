// Stand-in for Google Mobile Ads, which no registry serves: a listener bound to its target (errors are reported with
// the target).
package app.ads;

public class ListenerBinding {
    public final ErrorListener listener;
    public final Object target;

    public ListenerBinding(ErrorListener listener, Object target) {
        this.listener = listener;
        this.target = target;
    }

    public interface ErrorListener {
        void reportError(Object target, int errorCode);
    }
}
