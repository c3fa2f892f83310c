// Stand-in for Firebase, which no registry serves: the publisher of data-collection changes.
package pc;

public interface c_2 {
}
