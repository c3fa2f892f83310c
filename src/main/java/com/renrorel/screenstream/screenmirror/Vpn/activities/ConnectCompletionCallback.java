package com.renrorel.screenstream.screenmirror.Vpn.activities;

import callbacks.CompletableCallback;
import errors.VpnError;
import navigation.StartupNavigation;

/**
 * The end of a connect from the VPN screen: the screen shows it, and when the screen was opened
 * from the splash (issplash 2) the start screens follow.
 */
public class ConnectCompletionCallback implements CompletableCallback {
    private final VPN_MainActivity activity;

    public ConnectCompletionCallback(VPN_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        // The screen is refreshed before any navigation, on success and on error alike.
        activity.updateUI();
        // A missing extra reads as 0, so only an explicit 2 leads to the start screens.
        if (activity.getIntent().getIntExtra("issplash", 0) == 2) {
            StartupNavigation.openStartScreenAfterAd(activity);
        }
    }

    @Override
    public void error(VpnError error) {
        activity.updateUI();
        // An error only refreshes the screen and shows the error; it never navigates.
        activity.showError(error);
    }
}
