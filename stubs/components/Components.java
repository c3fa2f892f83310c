// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: a component hook.
package components;

public final class Components {
    public interface Hook {
    }
}
