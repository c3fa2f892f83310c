// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: an entry of a source.
package proto;

public final class ProtoSource {
    public static final class Entry {
        public final Object value;

        public Entry(Object value) {
            this.value = value;
        }
    }
}
