package account;

/**
 * A successful login: the backend's access token.
 */
public class LoginResult {
    /**
     * Held as given; nothing here checks it for null or empty.
     */
    public final String accessToken;

    public LoginResult(String accessToken) {
        this.accessToken = accessToken;
    }
}
