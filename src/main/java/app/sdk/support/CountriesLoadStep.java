/*
 * One attempt of a retried countries load. It sends a GET to the backend's user/countries endpoint
 * with the request's transport as a parameter, then parses the JSON answer into server countries.
 */
package app.sdk.support;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.CountriesListener;
import backend.ClientProvider;
import bolts.Task;
import model.ServerCountry;

/**
 * Loads the server countries of the request's transport.
 */
public final class CountriesLoadStep implements com.anchorfree.sdk.RetryRunner.Step {
    public final com.anchorfree.sdk.PartnerBackend core;
    public final CountriesListener request;

    public CountriesLoadStep(com.anchorfree.sdk.PartnerBackend core, CountriesListener request) {
        this.core = core;
        this.request = request;
    }

    /**
     * The attempt number is not used, so every retry sends the same request.
     */
    @Override
    public Task a(int attempt) {
        Map<String, String> params = new HashMap<>();
        params.put("transport", request.transport);
        // onSuccess runs only if the call succeeded. A failed call's error passes through to the
        // returned task, and a parse error faults it.
        return core.provider.call("user/countries", "GET", params).onSuccess(task -> read(core.provider, task.getResult()));
    }

    /** The rows of the backend's answer {"countries": [...]}. */
    public static List<ServerCountry> read(ClientProvider provider, String body) throws Exception {
        return provider.<CountryList>parse(body, CountryList.class).countries;
    }

    static class CountryList {
        List<ServerCountry> countries;
    }
}
