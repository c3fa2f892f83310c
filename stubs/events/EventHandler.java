// Stand-in for Firebase, which no registry serves: a handler of its event bus's events.
package events;

public interface EventHandler {
    void handle(Event event);
}
