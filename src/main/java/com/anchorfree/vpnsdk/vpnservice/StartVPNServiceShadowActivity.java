/*
 * Links a VPN start to the system consent dialog through the shared completion source x. A stop
 * request cancels x. If VpnService.prepare returns no intent, consent is already held and x gets
 * true. Otherwise the consent activity is launched, and onActivityResult completes x from the
 * user's answer. Every path finishes this activity, and the trySet calls leave an already
 * completed x unchanged.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import bolts.TaskCompletionSource;
import errors.PermissionCanceledException;

/**
 * Asks the system's VPN consent for a start and reports the user's answer to x: true when granted,
 * PermissionCanceledException when refused. Started with "extra:stop", it closes the dialog.
 */
public class StartVPNServiceShadowActivity extends Activity {
    public static volatile TaskCompletionSource<Boolean> x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // x is read once into a local, so another thread reassigning it cannot swap the source
        // partway through the method.
        TaskCompletionSource<Boolean> answer = x;
        if (getIntent().getBooleanExtra("extra:stop", false)) {
            if (answer != null) answer.trySetCancelled();
            finish();
            return;
        }
        Intent consent = VpnService.prepare(this);
        if (consent == null) {
            if (answer != null) answer.trySetResult(true);
            finish();
        } else {
            startActivityForResult(consent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TaskCompletionSource<Boolean> answer = x;
        if (answer != null) {
            if (resultCode == RESULT_OK) {
                answer.trySetResult(true);
            } else {
                answer.trySetError(new PermissionCanceledException());
            }
        }
        finish();
    }
}
