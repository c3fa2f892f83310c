// Stand-in for an unidentified event-transport library that R8 merged into CursorValueExtractor: the event store's
// default encoding and its row functions.
package storage;

import encoding.Encoding;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public interface Function {
        Object apply(Object data);
    }
}
