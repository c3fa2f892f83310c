package app.sdk.support;

import api.CredentialsListener;
import cache.CacheConfig;
import tasks.Continuation;
import tasks.Task;

/**
 * Loads credentials through the core's cache under the "credentials" key; results go to the
 * listener through the default handler.
 */
public final class CredentialsLoader implements Continuation {
    public final com.anchorfree.sdk.e_2 core;
    public final CredentialsListener listener;


    public CredentialsLoader(com.anchorfree.sdk.e_2 core, CredentialsListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public final Object process(Task task) {
        final com.anchorfree.sdk.e_2 sdkCore = core;
        return sdkCore.d.b(
                "credentials", new CredentialsLoadStep(sdkCore, listener), ((CacheConfig) sdkCore.g).get(),
                new com.anchorfree.sdk.b0_2.a_2(Handlers.DEFAULT_HANDLER, sdkCore.i));
    }
}
