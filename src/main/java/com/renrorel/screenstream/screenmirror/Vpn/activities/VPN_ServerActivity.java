/*
 * Region picker that shows a progress bar, asks the VpnSdk backend for the country list and hands
 * the answer to a RegionsLoadCallback built with this activity. The list is a RecyclerView backed
 * by a RegionListAdapter, whose selection handler is the RegionSelectHandler kept in serverLoader.
 * VPN_MainActivity opens this screen for result with request code 3000.
 */
package com.renrorel.screenstream.screenmirror.Vpn.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;

import adapter.RegionListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.RegionsLoadCallback;
import callbacks.FaqCloseClickListener;

import sdk.VpnSdk;

import regions.RegionSelectHandler;

public class VPN_ServerActivity extends AppCompatActivity {
    public RegionListAdapter regionsAdapter;
    public RecyclerView regionsRecycler;
    public ProgressBar regionsProgress;
    /**
     * Declared as the empty ServerCallback type but created as a RegionSelectHandler, and cast
     * back to that type when the adapter is built.
     */
    public VPN_ServerActivity.ServerCallback serverLoader;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vvvas_vpn_activity_server);

        regionsRecycler = (RecyclerView) findViewById(R.id.regions_recycler_view);
        regionsProgress = (ProgressBar) findViewById(R.id.regions_progress);


        ((ImageView) findViewById(R.id.finish_activity)).setOnClickListener(new FaqCloseClickListener(this));

        serverLoader = new RegionSelectHandler(this);

        this.regionsRecycler.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal, not
        // reversed, order.
        this.regionsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        regionsAdapter = new RegionListAdapter((RegionSelectHandler) serverLoader, this);
        this.regionsRecycler.setAdapter(regionsAdapter);
        // Progress stays visible and the list hidden while the countries load.
        this.regionsProgress.setVisibility(View.VISIBLE);
        this.regionsRecycler.setVisibility(View.INVISIBLE);
        VpnSdk.getInstance().backend().loadCountries(new RegionsLoadCallback(this));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key and reports the event as handled.
        onBackPressed();
        return true;
    }

    public interface ServerCallback {
    }


}
