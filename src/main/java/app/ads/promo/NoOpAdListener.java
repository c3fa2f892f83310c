/*
 * Ad listener whose two overridden callbacks, including the error one, do nothing.
 */
package app.ads.promo;

public class NoOpAdListener extends n8.c_2 { public NoOpAdListener(AdManager manager) { } @Override public void c(n8.j_2 error) { } @Override public void d() { } }
