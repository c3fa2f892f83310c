// Stand-in for an unidentified library that R8 merged into FileJsonAdapter: a component of a type, by kind.
package typesys;

public class TypeComponent {
    public final int kind;

    public TypeComponent(int kind) {
        this.kind = kind;
    }
}
