/*
 * Final step of a probe report. Once the report session has opened, it packs the probe's name,
 * target, VPN state and each step's pass flag into one Bundle. It tracks that Bundle as a single
 * event and then passes the steps to the handler.
 */
package app.sdk.support;

import android.os.Bundle;

import java.util.List;

import app.transport.VpnState;
import bolts.Continuation;
import bolts.Task;
import remote.ProbeParameter;

/**
 * Tracks "probe_results" (each step's outcome, the probe's name and target, the VPN state) on the
 * opened report, then tells the handler.
 */
public final class ProbeUploadStep implements Continuation<ProbeSession, Void> {
    private final List<ProbeResult> steps;
    private final ProbeParameter parameter;
    private final ProbeCallHandler handler;
    private final VpnState state;

    public ProbeUploadStep(List<ProbeResult> steps, ProbeParameter parameter, ProbeCallHandler handler, VpnState state) {
        this.steps = steps;
        this.parameter = parameter;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public Void then(Task<ProbeSession> task) {
        // If the session failed to open, nothing is tracked and the handler is not called.
        if (task.isFaulted()) return null;
        Bundle params = new Bundle();
        params.putString("name", parameter.name);
        params.putString("target", parameter.target);
        // String.valueOf turns a null state into the text "null" instead of throwing.
        params.putString("state", String.valueOf(state));
        // Step names become bundle keys. A step called name, target or state, or a repeated name,
        // overwrites the earlier value, and the last one wins.
        for (ProbeResult step : steps) params.putBoolean(step.name, step.passed);
        task.getResult().reporter.track("probe_results", params);
        handler.onUploaded(steps);
        return null;
    }
}
