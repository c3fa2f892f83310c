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

import base.BaseActivity;

import callbacks.RegionsLoadCallback;
import callbacks.ServerCloseClickListener;

import sdk.VpnSdk;

import regions.RegionSelectHandler;
import regions.TransportConnectTask;

public class VPN_ServerActivity extends BaseActivity {
    public RegionListAdapter regionsAdapter;
    public RecyclerView regionsRecycler;
    public ProgressBar regionsProgress;
    public VPN_ServerActivity.ServerCallback serverLoader;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vvvas_vpn_activity_server);

        regionsRecycler = (RecyclerView) findViewById(R.id.regions_recycler_view);
        regionsProgress = (ProgressBar) findViewById(R.id.regions_progress);


        ((ImageView) findViewById(R.id.finish_activity)).setOnClickListener(new ServerCloseClickListener(this));

        // serverLoader must be created before the adapter and the load call below, which may use
        // it.
        serverLoader = new RegionSelectHandler(this);

        this.regionsRecycler.setHasFixedSize(true);
        this.regionsRecycler.setLayoutManager(new LinearLayoutManager(1, false));
        regionsAdapter = new RegionListAdapter(new TransportConnectTask(this), this);
        this.regionsRecycler.setAdapter(regionsAdapter);
        // The list stays hidden behind the progress bar until RegionsLoadCallback receives the
        // loadCountries result.
        this.regionsProgress.setVisibility(View.VISIBLE);
        this.regionsRecycler.setVisibility(View.INVISIBLE);
        VpnSdk.getInstance().backend().loadCountries(new RegionsLoadCallback(this));

    }

    @Override
    public boolean navigateUp() {
        onBackPressed();
        return true;
    }

    public interface ServerCallback {
    }


}
