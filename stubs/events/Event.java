// Stand-in for Firebase, which no registry serves: an event of its in-process event bus.
package events;

public class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
