// Stand-in for an unidentified library that R8 merged into app.transport.DispatchTask: a holder of content state
// (update replaces it) and an entry that points at its holder.
package content;

import states.ContentState;

public class ContentHolder {
    public volatile ContentState state;

    public void update(ContentState state) {
        this.state = state;
    }

    public static class Entry {
        public final ContentHolder holder;

        public Entry(ContentHolder holder) {
            this.holder = holder;
        }
    }
}
