/*
 * Runs the login once the preceding task completes, ignoring that task's result. It hands an
 * FcmTokenTask to the retry runner under the name login, with the value from cacheConfig.get() and
 * PartnerExceptionMapper. The outcome goes to the caller's ResultCallback on the SDK's callbacks
 * executor.
 */
package app.sdk.support;

import android.os.Bundle;

import auth.AuthMethod;
import bolts.Continuation;
import bolts.Task;
import callbacks.ResultCallback;

public final class LoginContinuation implements Continuation {
    public final com.anchorfree.sdk.PartnerBackend sdk;
    public final AuthMethod loginData;
    public final Bundle extras;
    public final ResultCallback callback;

    public LoginContinuation(com.anchorfree.sdk.PartnerBackend sdk, AuthMethod loginData, Bundle extras, ResultCallback callback) {
        this.sdk = sdk;
        this.loginData = loginData;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        return this.sdk.retryRunner.execute("login", new FcmTokenTask(this.sdk, this.loginData, this.extras), this.sdk.cacheConfig.get(), PartnerExceptionMapper.INSTANCE).continueWith(com.anchorfree.sdk.TaskCallbacks.a(this.callback), this.sdk.callbacks, null);
    }
}
