// Stand-in for an unidentified library that R8 merged into NetworkFilters: a group of nodes.
package model;

import java.util.ArrayList;

public class NodeGroup extends ArrayList<Object> {
    public static final Declaration.Property[] PROPERTIES = new Declaration.Property[0];
}
