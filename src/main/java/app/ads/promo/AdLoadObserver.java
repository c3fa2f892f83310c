/*
 * Declares no methods; it serves only as a type.
 */
package app.ads.promo;

public interface AdLoadObserver { }
