/*
 * Fills the server screen with the countries the backend returns and swaps the progress bar for
 * the list. On failure it hides the progress bar and shows a short toast instead.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import com.renrorel.screenstream.screenmirror.Vpn.activities.VPN_ServerActivity;

import java.util.List;

import errors.VpnError;
import model.ServerCountry;

/**
 * The backend's countries fill the server list, which then shows in place of the progress bar.
 */
public class RegionsLoadCallback implements ResultCallback<List<ServerCountry>> {
    private final VPN_ServerActivity activity;

    public RegionsLoadCallback(VPN_ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(List<ServerCountry> countries) {
        activity.regionsAdapter.setRegions(countries);
        activity.regionsProgress.setVisibility(View.GONE);
        activity.regionsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void failure(VpnError error) {
        // The list stays hidden on failure, and the error itself is not shown to the user.
        activity.regionsProgress.setVisibility(View.GONE);
        Toast.makeText(activity, "Could not load the servers", Toast.LENGTH_SHORT).show();
    }
}
