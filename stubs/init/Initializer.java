// Stand-in for an unidentified library that R8 merged into app.transport.DispatchTask: its initializer's marker.
package init;

public final class Initializer {
    public static final int marker = 1;
}
