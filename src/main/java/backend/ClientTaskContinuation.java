package backend;

import org.json.JSONObject;

import java.util.HashMap;

import api.ApiClient;
import bolts.Continuation;
import bolts.Task;

/**
 * With the client ready, asks the backend whether the user may use the VPN now.
 */
public class ClientTaskContinuation implements Continuation<ApiClient, Boolean> {
    private final ClientProvider provider;

    public ClientTaskContinuation(ClientProvider provider) {
        this.provider = provider;
    }

    @Override
    public Boolean then(Task<ApiClient> task) throws Exception {
        // The client task's result is not used; call gets the client again itself.
        Task<String> answer = provider.call("user/access", "GET", new HashMap<>());
        // Blocks this thread until the answer arrives.
        answer.waitForCompletion();
        if (answer.isFaulted()) throw answer.getError();
        // A body without a boolean "access" throws JSONException.
        return new JSONObject(answer.getResult()).getBoolean("access");
    }
}
