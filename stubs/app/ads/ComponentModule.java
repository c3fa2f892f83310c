// Stand-in for Google Mobile Ads, which no registry serves: the module that provides the ad component.
package app.ads;

public class ComponentModule {
    public final Object component;

    public ComponentModule(Object component) {
        this.component = component;
    }
}
