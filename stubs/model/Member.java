// Stand-in for an unidentified library that R8 merged into NetworkFilters: a member of an element's owner.
package model;

public class Member {
}
