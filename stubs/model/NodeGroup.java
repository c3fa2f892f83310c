// Stand-in for an unidentified library that R8 merged into NetworkFilters: a group of nodes.
package model;

import java.util.ArrayList;

public class NodeGroup extends ArrayList<Object> {
}
