// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: a section run under its
// guard.
package sync;

public final class SyncGuard {
    public interface Section {
        Object execute();
    }
}
