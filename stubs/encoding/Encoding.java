// Stand-in for an unidentified event-transport library that R8 merged into CursorValueExtractor: an encoding by name.
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
