// Stand-in for an unidentified library that R8 merged into NetworkFilters: a declaration's properties.
package model;

public final class Declaration {
    public static final class Property {
    }
}
