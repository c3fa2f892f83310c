// Stand-in for Google's data-transport runtime, which no registry here serves: its SQLite event store (ENCODING,
// and Function, a step run on its database).
package persistence;

import encoding.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

    public interface Function {
        Object apply(Object database);
    }
}
