package settings;

/**
 * The session that a restored VPN service was running: its connection's transport.
 */
public class SessionConfig {
    public final Connection connection;

    /**
     * Both values are fixed at construction; the getters return them as given, nulls included.
     */
    public SessionConfig(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public static class Connection {
        public final String transport;

        public Connection(String transport) {
            this.transport = transport;
        }

        public String getTransport() {
            return transport;
        }
    }
}
