package regions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.renrorel.screenstream.screenmirror.Vpn.activities.VPN_ServerActivity;

import model.ServerCountry;

/**
 * A picked server row: the server list closes with it ("Country_data" JSON in the "Bundle" extra).
 */
public class RegionSelectHandler implements VPN_ServerActivity.ServerCallback {
    private final Activity activity;

    public RegionSelectHandler(Activity activity) {
        this.activity = activity;
    }

    public void onRegionSelected(ServerCountry server) {
        Bundle data = new Bundle();
        // Both keys must match what the receiving screen reads: the extra "Bundle", then
        // "Country_data" inside it.
        data.putString("Country_data", new Gson().toJson(server));
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("Bundle", data));
        // The result is set before finish() so that it goes back with this activity.
        activity.finish();
    }
}
