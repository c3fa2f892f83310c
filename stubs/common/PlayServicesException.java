// Stand-in for Google Play services, which no registry serves: Play services are missing or unusable.
package common;

public class PlayServicesException extends Exception {
    public PlayServicesException(String message) {
        super(message);
    }
}
