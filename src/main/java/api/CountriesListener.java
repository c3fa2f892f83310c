package api;

/**
 * A request for the server countries of a transport.
 */
public class CountriesListener {
    /**
     * Set once at construction; nothing here checks it for null.
     */
    public final String transport;

    public CountriesListener(String transport) {
        this.transport = transport;
    }
}
