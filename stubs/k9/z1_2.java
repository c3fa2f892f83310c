// Stand-in for Firebase, which no registry serves: the holder of the analytics connector (x).
package k9;

public class z1_2 {
    public final Object x;

    public z1_2(Object connector) {
        this.x = connector;
    }
}
