// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: the uploader and its
// event store (cleanUp drops the events already sent).
package upload;

import java.util.ArrayList;
import java.util.List;

public class Uploader {
    public final Store store = new Store();

    public static class Store {
        public final List<Object> pending = new ArrayList<>();
        public final List<Object> sent = new ArrayList<>();

        public synchronized void cleanUp() {
            pending.removeAll(sent);
            sent.clear();
        }
    }
}
