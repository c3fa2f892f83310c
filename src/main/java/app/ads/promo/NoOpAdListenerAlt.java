package app.ads.promo;

/**
 * Ignores every ad event.
 */
public class NoOpAdListenerAlt extends n8.c_2 { public NoOpAdListenerAlt(AdManager manager) { } @Override public void c(n8.j_2 error) { } @Override public void d() { } }
