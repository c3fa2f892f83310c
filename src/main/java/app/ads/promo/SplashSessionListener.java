/*
 * Handles a yes/no answer. On true it builds a session config and starts the VPN, and
 * SplashFlowListener then continues the splash. On false it shows "Please Try Again". On failure
 * it continues the splash directly.
 */
package app.ads.promo;

import callbacks.ResultCallback;
import errors.VpnError;
import rules.TrafficRule;

import android.app.Activity;

import com.anchorfree.sdk.SessionConfig;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import sdk.VpnControl;
import sdk.VpnSdk;

/**
 * transports is cleared first, so the session lists only hydra, openvpn_tcp and openvpn_udp, with
 * hydra as the chosen transport. It also gets reason "m_ui", location AdManager.localeCode, and
 * one traffic rule built from the two wildcard domain patterns. The false branch does not call
 * continueSplash.
 */
public class SplashSessionListener implements ResultCallback<Boolean> { public final SplashListener callback; public final ADS_SplashActivity activity; public final Activity hostActivity; public SplashSessionListener(ADS_SplashActivity activity, Activity hostActivity, SplashListener callback) { this.activity = activity; this.hostActivity = hostActivity; this.callback = callback; } @Override public void success(Boolean result) { if (result) { ArrayList<String> vpnTransportFallback = new ArrayList(); vpnTransportFallback.add("hydra"); vpnTransportFallback.add("openvpn_tcp"); vpnTransportFallback.add("openvpn_udp"); List<String> blockedAdEndpointList = new LinkedList(); blockedAdEndpointList.add("*domain1.com"); blockedAdEndpointList.add("*domain2.com"); VpnControl vpnInstance = VpnSdk.getInstance().vpn(); SessionConfig.Builder sessionBuilder = new SessionConfig.Builder(); sessionBuilder.reason = "m_ui"; sessionBuilder.transports.clear(); sessionBuilder.transports.addAll(vpnTransportFallback); sessionBuilder.transport = "hydra"; sessionBuilder.withLocation(AdManager.localeCode); TrafficRule domainsConfig = TrafficRule.Builder.create().forDomains(blockedAdEndpointList); sessionBuilder.rules.add(domainsConfig); SessionConfig sessionSettings = sessionBuilder.build(); ((com.anchorfree.sdk.SdkVpnControl) vpnInstance).start(sessionSettings, new SplashFlowListener(this)); } else { activity.showMessage("Please Try Again"); } } @Override public void failure(VpnError error) { activity.continueSplash(callback); } }
