/*
 * Continuation that builds the whole connect pipeline from the cancellation token produced by the
 * previous step. It stores the final task in the controller's startTask field. The steps run in a
 * fixed order: state step, credential prepare, credential load, then the holder, token and
 * callback continuations, a credential preload, and a closing BundledContinuation. It returns
 * null, so the outer task completes once the pipeline is set up, not when the connection finishes.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.sdk.support.BundledContinuation;
import app.sdk.support.SuccessContinuation;
import callbacks.CompletableCallback;
import config.Credentials;
import credentials.CredentialsSource;
import handlers.CallbackContinuation;
import pipeline.HolderContinuation;
import pipeline.StateContinuation;
import pipeline.TokenContinuation;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.Capture;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class StartConnectionFunction implements Continuation {
    public final VpnController vpnService;
    public final Bundle extras;
    public final String location;
    public final String profileId;
    public final Credentials credentials;
    public final CompletableCallback callback;

    public StartConnectionFunction(VpnController vpnService, Bundle extras, String location, String profileId, Credentials credentials, CompletableCallback callback) {
        this.vpnService = vpnService;
        this.extras = extras;
        this.location = location;
        this.profileId = profileId;
        this.credentials = credentials;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        Bundle bundle = this.extras;
        String location = this.location;
        String profileId = this.profileId;
        Credentials credentials = this.credentials;
        CompletableCallback callback = this.callback;
        // The incoming task must carry a non-null CancellationToken. Any other result fails on the
        // cast or on the null check.
        CancellationToken token = (CancellationToken) task.getResult();
        Objects.requireNonNull(token, (String) null);
        CredentialsSource transportFallback = vpnTransportService.credentialsSource;
        // Cancelling the token runs a CancelCredentialsRunnable built with the credentials source.
        token.register(new CancelCredentialsRunnable(transportFallback));
        // The same Capture instance is passed to HolderContinuation and BundledContinuation, which
        // is how those two steps share a value.
        Capture holder = new Capture();
        // The state is read now, while this continuation runs, and is handed to StateContinuation
        // on the controller's executor.
        Task stateTask = Task.forResult(vpnTransportService.stateHolder.getState()).continueWith(new StateContinuation(vpnTransportService, token, 2), vpnTransportService.executor, token);
        SuccessContinuation successContinuation = new SuccessContinuation(vpnTransportService, 1);
        Executor executor = Task.BACKGROUND_EXECUTOR;
        // onSuccess and onSuccessTask skip their continuation when an earlier step faulted or was
        // cancelled, so credentials are prepared and loaded only after the state steps succeed.
        // The continueWith and continueWithTask steps from HolderContinuation on run for every
        // outcome, so the callback and the later steps also see failures. Any step given the token
        // becomes cancelled if the token is cancelled before that step starts.
        vpnTransportService.startTask = stateTask.onSuccess(successContinuation, executor, null)
                .onSuccessTask(new ConnectFunction(vpnTransportService, bundle, token), executor, null)
                .onSuccessTask(new ConnectWithCredentialsFunction(vpnTransportService, location, profileId, credentials, bundle, token), executor, null)
                .continueWithTask(new HolderContinuation(vpnTransportService, holder, 4), vpnTransportService.executor, token)
                .continueWithTask(new TokenContinuation(vpnTransportService, token, 3), vpnTransportService.executor, token)
                .continueWith(new CallbackContinuation(vpnTransportService, callback, 1), vpnTransportService.executor, null)
                .continueWithTask(new PreloadCredentialsFunction(vpnTransportService, location, bundle), executor, null)
                .continueWith(new BundledContinuation(vpnTransportService, bundle, profileId, holder, 1), vpnTransportService.executor, null);
        return null;
    }
}
