/*
 * Shows the privacy policy in a WebView built in code, loading AdManager.privacyPolicyUrl as it
 * stands now, which the splash settings may have set.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdManager;

/**
 * Shows the privacy policy page (AdManager.privacyPolicyUrl).
 */
public class WebActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(AdManager.privacyPolicyUrl);
    }
}
