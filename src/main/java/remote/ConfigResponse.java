package remote;

/**
 * A remote-config answer: its body and HTTP code.
 */
public class ConfigResponse {
    public final String body;
    public final int code;

    public ConfigResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }

    @Override
    public String toString() {
        // Holds the whole body, so logging this logs the full answer.
        return "ConfigResponse{code=" + code + ", body=" + body + "}";
    }
}
