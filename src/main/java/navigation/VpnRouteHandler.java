/*
 * Receives the VPN state that routeByTimeWindow asks for. A state with ordinal 1 continues the
 * startup chain, directly when moreAppsFrequency is 1 and after an interstitial otherwise. Any
 * other state, or a failure, opens VPN_MainActivity with "issplash" set to 2 and, unlike the
 * StartupNavigation paths, does not finish the activity.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.renrorel.screenstream.screenmirror.Vpn.activities.VPN_MainActivity;

import errors.VpnError;

import app.transport.VpnState;

import app.ads.promo.AdManager;

import callbacks.ResultCallback;

public class VpnRouteHandler implements ResultCallback {
    public final Activity activity;

    public VpnRouteHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object result) {
        VpnState connectionState = (VpnState) result;
        // Branching on the ordinal ties routing to the declaration order of VpnState's constants;
        // reordering them changes which state continues startup.
        switch (connectionState.ordinal()) {
            case 1:
                if (AdManager.moreAppsFrequency == 1) {
                    StartupNavigation.openStartScreen(activity);
                } else {
                    StartupNavigation.openStartScreenAfterAd(activity);
                }
                return;
            default:
                activity.startActivity(new Intent(activity, VPN_MainActivity.class).putExtra("issplash", 2));
        }
    }

    @Override
    public void failure(VpnError error) {
        activity.startActivity(new Intent(activity, VPN_MainActivity.class).putExtra("issplash", 2));
    }
}
