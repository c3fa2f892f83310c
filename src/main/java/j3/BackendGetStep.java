/*
 * A bolts continuation that sends the GET a request describes, with no parameters, and turns the
 * reply into an object of the request's type.
 */
package j3;

import java.util.HashMap;

import api.ApiClient;
import backend.ClientProvider;
import bolts.Continuation;
import bolts.Task;

/**
 * A backend GET, its answer read as the request's type.
 */
public class BackendGetStep implements Continuation<ApiClient, Task<Object>> {
    private final ClientProvider provider;
    private final i3.BackendGet request;

    public BackendGetStep(ClientProvider provider, i3.BackendGet request) {
        this.provider = provider;
        this.request = request;
    }

    @Override
    public Task<Object> then(Task<ApiClient> task) {
        // The provider parses the answer only when the call succeeds; if the call fails, onSuccess
        // skips the parse and the failure flows on to the next step.
        return provider.call(request.path, "GET", new HashMap<>()).onSuccess(answer -> provider.parse(answer.getResult(), request.type));
    }
}
