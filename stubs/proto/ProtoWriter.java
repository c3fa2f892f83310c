// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: a change to a record being
// built.
package proto;

public final class ProtoWriter {
    public interface Mutation {
        void apply(ProtoRecord.Builder builder);
    }
}
