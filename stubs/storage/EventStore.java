// Stand-in for an unidentified event-transport library that R8 merged into CursorValueExtractor: the event store's
// row functions.
package storage;

public final class EventStore {
    public interface Function {
        Object apply(Object data);
    }
}
