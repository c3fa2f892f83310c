/*
 * A bolts continuation that reads the backend's country list text through CountriesLoadStep and
 * keeps only each row's country, dropping the premium flag.
 */
package locations;

import java.util.ArrayList;
import java.util.List;

import app.sdk.support.CountriesLoadStep;
import backend.ClientProvider;
import bolts.Continuation;
import bolts.Task;
import model.ServerCountry;
import region.Country;

/**
 * Reads the server locations from the backend's country list.
 */
public class LocationsContinuation implements Continuation<String, Task<List<Country>>> {
    private final ClientProvider api;

    public LocationsContinuation(ClientProvider api, int kind) {
        this.api = api;
    }

    @Override
    public Task<List<Country>> then(Task<String> task) throws Exception {
        List<Country> locations = new ArrayList<>();
        // Rows keep the reader's order, and an empty list from the reader gives an empty task that
        // is already finished.
        for (ServerCountry row : CountriesLoadStep.read(api, task.getResult())) locations.add(row.country);
        return Task.forResult(locations);
    }
}
