package stream;

/**
 * The events of a proxy session.
 */
public final class EventStream {
    /**
     * Private, so the class is never instantiated and only holds Event.
     */
    private EventStream() {
    }

    /** One event: its name and its text. */
    public static class Event {
        public final String name;
        public final String data;

        public Event(String name, String data) {
            this.name = name;
            this.data = data;
        }
    }
}
