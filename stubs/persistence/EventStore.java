// Stand-in for Google's data-transport runtime, which no registry here serves: its SQLite event store (Function,
// a step run on its database).
package persistence;

public final class EventStore {
    public interface Function {
        Object apply(Object database);
    }
}
