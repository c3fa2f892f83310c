/*
 * Continuation whose behaviour is chosen by the kind number fixed at construction. Kind 0
 * delegates to HydraCredentialsSource.j, kind 1 prepares stop details after a connection-end
 * event, and any other value delegates to CaketubeCredentialsSource.c. The source and request
 * fields are untyped, so each kind expects its own pair of types. A mismatch shows up as a
 * ClassCastException when then runs.
 */
package app.sdk.support;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.northghost.caketube.CaketubeCredentialsSource;

import java.util.Collections;
import java.util.Objects;

import errors.CancelledError;
import errors.StoppedError;
import errors.VpnError;
import events.ConnectionEventReporter;
import events.StopDetailsStep;
import bolts.Task;
import bolts.Continuation;

public final class CredentialsFetcher implements Continuation {
    public final int kind;
    public final Object source;
    public final Object request;

    public CredentialsFetcher(Object source, Object request, int kind) {
        this.kind = kind;
        this.source = source;
        this.request = request;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return HydraCredentialsSource.j((HydraCredentialsSource) this.source, (CredentialsRequest) this.request, task);
            case 1: {
                ConnectionEventReporter handler = (ConnectionEventReporter) this.source;
                Exception error = (Exception) this.request;
                handler.log.debug(error, "Event connection end sent, prepare connection notifyStopped details, exception is");
                boolean reportErrors;
                // Only VPN errors that are neither cancellations nor stops count as reportable.
                // For example, a CancelledError, a plain IOException or a null error all give
                // false, and then no stored errors are read.
                if (error instanceof VpnError && !(error instanceof CancelledError) && !(error instanceof StoppedError)) {
                    reportErrors = true;
                } else {
                    reportErrors = false;
                }

                Task errorsTask;
                if (reportErrors) {
                    // The error log is read in full only for reportable errors. Otherwise an
                    // already-completed task holding an empty list is used, so StopDetailsStep
                    // runs in both cases.
                    errorsTask = handler.errorLog.readAll();
                    Objects.requireNonNull(errorsTask);
                } else {
                    errorsTask = Task.forResult(Collections.emptyList());
                }

                // StopDetailsStep receives the original incoming task, the errors task and the
                // error. It runs on the reporter's executor once the errors task completes.
                return errorsTask.continueWithTask(new StopDetailsStep(handler, task, errorsTask, error), handler.executor, null);
            }
            default:
                CaketubeCredentialsSource credentialsSource = (CaketubeCredentialsSource) this.source;
                return CaketubeCredentialsSource.c(credentialsSource, (CredentialsRequest) this.request, task);
        }
    }
}
