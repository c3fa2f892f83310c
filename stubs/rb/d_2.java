// Stand-in for Firebase, which no registry serves: FirebaseApp (a checks it is live, b its name).
package rb;

/**
 * a() never throws here, unlike FirebaseApp, whose check throws IllegalStateException once the app
 * is deleted.
 */
public class d_2 {
    public final String b;
    public final String senderId;

    public d_2(String name, String senderId) {
        this.b = name;
        this.senderId = senderId;
    }

    /** Checks the app is still live; a stand-in app always is. */
    public void a() {
    }
}
