// Stand-in for Google Mobile Ads, which no registry serves: the module that provides the time source.
package app.ads;

public class TimeSourceModule implements Provider {
    private final TimeSource value;

    public TimeSourceModule(TimeSource value) {
        this.value = value;
    }

    public TimeSource provide() {
        return value;
    }

    @Override
    public Object get() {
        return provide();
    }
}
