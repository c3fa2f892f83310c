/*
 * Provides a fixed value per kind: a new state holder, the string banner, a new slot spec, or new
 * signal defaults for any other kind.
 */
package app.ads;

public final class SwitchProvider implements InstanceProvider {
    public final int kind;

    public SwitchProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new AdStateHolder();
            case 1:
                return "banner";
            case 2:
                return new AdSlotSpec(15, 16, 1005);
            default:
                return new SignalDefaults();
        }
    }
}
