/*
 * A bolts continuation that takes the parameter map from the step before, sends it as a GET to
 * user/credentials and parses the answer into Credentials.
 */
package j3;

import java.util.Map;

import app.sdk.support.CredentialsRequest;
import backend.ClientProvider;
import bolts.Continuation;
import bolts.Task;
import config.Credentials;

/**
 * Asks the backend for the credentials of a country and transport.
 */
public class CredentialsRequestStep implements Continuation<Map<String, String>, Task<Credentials>> {
    private final ClientProvider provider;

    public CredentialsRequestStep(ClientProvider provider, CredentialsRequest request) {
        this.provider = provider;
    }

    @Override
    public Task<Credentials> then(Task<Map<String, String>> task) {
        // task.getResult() is the previous step's map; if the call fails, onSuccess skips the
        // parse and the failure reaches the next step.
        return provider.call("user/credentials", "GET", task.getResult())
                .onSuccess(answer -> provider.parse(answer.getResult(), Credentials.class));
    }
}
