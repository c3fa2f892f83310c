// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: a record and its builder.
package proto;

public final class ProtoRecord {
    public final Object value;

    ProtoRecord(Object value) {
        this.value = value;
    }

    public static final class Builder {
        private Object value;

        public Builder setValue(Object value) {
            this.value = value;
            return this;
        }

        public ProtoRecord build() {
            return new ProtoRecord(value);
        }
    }
}
