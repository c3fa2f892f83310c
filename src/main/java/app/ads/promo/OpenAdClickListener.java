/*
 * On click, shows AdManager's redirect confirmation and, only after onConfirmed, opens
 * AdManager.appStoreUrl in a custom tab for the captured activity.
 */
package app.ads.promo;

import android.app.Activity;
import android.view.View;

public class OpenAdClickListener implements View.OnClickListener { public final Activity activity; public OpenAdClickListener(Activity activity) { this.activity = activity; } @Override public void onClick(View v) { AdManager.showRedirectConfirm(activity, new AdManager.RedirectConfirmListener() { @Override public void onConfirmed() { AdManager.openCustomTab(activity, AdManager.appStoreUrl); } }); } }
