// Stand-in for Google's data-transport runtime, which no registry here serves: a transport context (backend name,
// priority, extras) and its builder.
package runtime;

public abstract class TransportContext {
    public static Builder builder() {
        return new TransportContextImpl.Builder();
    }

    public interface Builder {
        Builder setBackendName(String name);

        Builder setPriority(int priority);
    }
}
