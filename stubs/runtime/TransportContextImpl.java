// Stand-in for Google's data-transport runtime, which no registry here serves: the transport context with its
// builder (extras set directly).
package runtime;

public final class TransportContextImpl extends TransportContext {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    TransportContextImpl(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static final class Builder implements TransportContext.Builder {
        private String backendName;
        private int priority;
        public byte[] extras;

        @Override
        public Builder setBackendName(String name) {
            backendName = name;
            return this;
        }

        @Override
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * The library's build throws IllegalStateException without a backend name; this one keeps
         * null.
         */
        public TransportContextImpl build() {
            return new TransportContextImpl(backendName, priority, extras);
        }
    }
}
