package auth;

/**
 * How a user logs in to the backend: the type ("anonymous" ...) and, for other types, the
 * token of that account.
 */
public class AuthMethod {
    public final String type;
    public final String token;

    public AuthMethod(String type) {
        this.type = type;
        // This constructor always leaves token empty, whatever the type.
        this.token = "";
    }
}
