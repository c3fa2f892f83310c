// Stand-in for a library that R8 merged into MultiCallbackAdapter and that no registry serves:
// a registered owner.
package dispatch;

public class Registry {
    public static class Entry {
        public final Owner owner;

        public Entry(Owner owner) {
            this.owner = owner;
        }
    }
}
