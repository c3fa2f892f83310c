package j3;

import org.json.JSONObject;

import account.LoginResult;
import backend.ClientProvider;
import bolts.Continuation;
import bolts.Task;

/**
 * Keeps the access token of a login, so that later requests carry it.
 */
public class TokenSaveContinuation implements Continuation<String, LoginResult> {
    private final ClientProvider provider;

    public TokenSaveContinuation(ClientProvider provider, int kind) {
        this.provider = provider;
    }

    @Override
    public LoginResult then(Task<String> task) throws Exception {
        // A body that is not JSON, or that has no access_token, throws JSONException, so nothing
        // is saved and the task faults.
        String token = new JSONObject(task.getResult()).getString("access_token");
        provider.saveToken(token);
        return new LoginResult(token);
    }
}
