// Stand-in for Google Mobile Ads, which no registry serves: a supplier of an object.
package app.ads;

public interface Supplier {
    Object get();
}
