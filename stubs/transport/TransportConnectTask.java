// Stand-in for an unidentified library that R8 merged into NetworkFilters: a getter of an element's member by index.
package transport;

public final class TransportConnectTask {
    public interface ElementGetter {
        Object get(Object element, int index);
    }
}
