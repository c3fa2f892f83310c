/*
 * Click handler for a promo item: a target containing "http" anywhere goes to
 * AdManager.openCustomTab, and any other target is treated as a package id and opened as a Play
 * Store details page with an ACTION_VIEW intent.
 */
package app.ads.promo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

public class LinkClickListener implements View.OnClickListener { public final AdItem item; public final Activity activity; public LinkClickListener(AdManager manager, AdItem item, Activity activity) { this.item = item; this.activity = activity; } @Override public void onClick(View v) { String target = item.target; if (target.contains("http")) { AdManager.openCustomTab(activity, target); } else { Activity activity2 = activity; List<AdItem> adItems = AdManager.adList; Uri adItemUri = Uri.parse("https://play.google.com/store/apps/details?id=" + target); activity2.startActivity(new Intent("android.intent.action.VIEW", adItemUri)); } } }
