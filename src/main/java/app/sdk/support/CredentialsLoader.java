/*
 * Continuation that ignores its incoming task and starts a retried "credentials" load through the
 * backend's retry runner, with the current cache config and both the default network-error handler
 * and the backend's refusal handler. No callback is attached; the retry task itself is returned to
 * the chain.
 */
package app.sdk.support;

import bolts.Continuation;
import bolts.Task;

public final class CredentialsLoader implements Continuation {
    public final com.anchorfree.sdk.PartnerBackend core;
    public final CredentialsRequest listener;


    public CredentialsLoader(com.anchorfree.sdk.PartnerBackend core, CredentialsRequest listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public final Object then(Task task) {
        final com.anchorfree.sdk.PartnerBackend sdkCore = core;
        return sdkCore.retryRunner.execute(
                "credentials", new CredentialsLoadStep(sdkCore, listener), sdkCore.cacheConfig.get(),
                new com.anchorfree.sdk.RetryRunner.BothHandlers(NetworkErrorHandler.DEFAULT_HANDLER, sdkCore.refusalHandler));
    }
}
