package app.ads.promo;

import com.pesonal.adsdk.ADS_SplashActivity;

import app.transport.c1_2;

/**
 * Turns the connection state into a boolean: true only for CONNECTED, and errors count as false.
 */
public class SplashResultForwarder implements g4.a_2<c1_2> { public final g4.a_2<Boolean> delegate; public SplashResultForwarder(ADS_SplashActivity activity, g4.a_2<Boolean> delegate) { this.delegate = delegate; } @Override public void a(c1_2 result) { delegate.a(result == c1_2.CONNECTED); } @Override public void b(i4.n_2 error) { delegate.a(false); } }
