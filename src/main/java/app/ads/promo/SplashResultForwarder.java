/*
 * Turns a VPN state result into a yes/no answer: the delegate gets true only for CONNECTED, and a
 * failure is reported as success(false) instead of as a failure.
 */
package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

import app.transport.VpnState;
import callbacks.ResultCallback;
import errors.VpnError;

public class SplashResultForwarder implements ResultCallback<VpnState> { public final ResultCallback<Boolean> delegate; public SplashResultForwarder(ADS_SplashActivity activity, ResultCallback<Boolean> delegate) { this.delegate = delegate; } @Override public void success(VpnState result) { delegate.success(result == VpnState.CONNECTED); } @Override public void failure(VpnError error) { delegate.success(false); } }
