// Stand-in for Firebase Analytics, which no registry serves: a part of the measurement runtime.
package measure;

public class RuntimeComponent {
    public final MeasurementRuntime runtime;

    RuntimeComponent(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
