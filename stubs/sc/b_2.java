// Stand-in for Firebase, which no registry serves: a provider of a component.
package sc;

public interface b_2 {
    Object get();
}
