// Stand-in for Google Mobile Ads, which no registry serves: a module that provides a value.
package app.ads;

public class AdModule {
    public final Object value;

    public AdModule(Object value) {
        this.value = value;
    }
}
