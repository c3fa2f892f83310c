// Stand-in for a library that R8 merged into MultiCallbackAdapter and that no registry serves:
// the dispatcher, whose listener sees each request being built.
package dispatch;

public class Dispatcher {
    public interface Listener {
        void onEvent(Request.Builder builder);
    }
}
