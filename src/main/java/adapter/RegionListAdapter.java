/*
 * Backs a RecyclerView of server countries: setRegions swaps in a new list and redraws every row,
 * each bound row shows the country's code plus a Free or Premium tag, and a tap hands that row's
 * ServerCountry to the handler given at construction.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;

import java.util.ArrayList;
import java.util.List;

import model.ServerCountry;
import regions.RegionSelectHandler;

/**
 * The server list: one row per country, marked free or premium; a tap picks it.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.Row> {
    private final RegionSelectHandler handler;
    private final Activity activity;
    /**
     * Holds its own copy of the entries, so adding to or removing from the list passed to
     * setRegions doesn't reach the rows until it is set again.
     */
    private final List<ServerCountry> regions = new ArrayList<>();

    public RegionListAdapter(RegionSelectHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public void setRegions(List<ServerCountry> list) {
        regions.clear();
        regions.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(R.layout.vvvas_vpn_region_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ServerCountry server = regions.get(position);
        // A premium server with code DE reads "DE  (Premium)", with two spaces before the tag.
        row.name.setText(server.country.getCode() + (server.premium ? "  (Premium)" : "  (Free)"));
        // Set again on each bind because a recycled row would otherwise still pick the server it
        // showed before.
        row.itemView.setOnClickListener(view -> handler.onRegionSelected(server));
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView name;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.region_name);
        }
    }
}
