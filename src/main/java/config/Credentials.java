package config;

import java.util.List;

/**
 * What the backend gives to start a tunnel: the servers and the user's name and password.
 */
public class Credentials {
    /**
     * CredentialsSource reads only the first entry, so the list must hold at least one server.
     */
    public List<String> servers;
    public String username;
    public String password;
}
