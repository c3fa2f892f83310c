// Stand-in for a library that R8 merged into ProfileIterator and that no registry serves under
// these names: the owner of the profile items.
package se;

public class w_2 {
}
