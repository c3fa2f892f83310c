package app.sdk.support;

import android.os.Bundle;

import auth.LoginMethod;
import listeners.Callback;
import retry.RetryPolicyProvider;
import tasks.Continuation;
import tasks.Task;

public final class LoginContinuation implements Continuation {
    public final com.anchorfree.sdk.e_2 sdk;
    public final LoginMethod loginData;
    public final Bundle extras;
    public final Callback callback;

    public LoginContinuation(com.anchorfree.sdk.e_2 sdk, LoginMethod loginData, Bundle extras, Callback callback) {
        this.sdk = sdk;
        this.loginData = loginData;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final Object resume(Task task) {
        // Runs the "login" step with the provider's retry policy, then hands the result to the
        // callback on executor h.
        return this.sdk.d.execute("login", new FcmTokenTask(this.sdk, this.loginData, this.extras), ((RetryPolicyProvider) this.sdk.g).get(), TransportConnectTask.INSTANCE).continueWith(com.anchorfree.sdk.c_2.a(this.callback), this.sdk.h, null);
    }
}
