/*
 * A retryable step that loads credentials for a request. It first records a cache key on the
 * CredentialsCache. Then it runs CredentialsParams on the provider's executor and chains
 * CredentialsRequestStep on the calling thread.
 */
package app.sdk.support;

import java.util.Objects;

public final class CredentialsLoadStep implements com.anchorfree.sdk.RetryRunner.Step {
    public final com.anchorfree.sdk.PartnerBackend session;
    public final CredentialsRequest credentials;

    @Override
    public final bolts.Task a(int i) {
        com.anchorfree.sdk.PartnerBackend session = this.session;
        CredentialsRequest creds = this.credentials;
        backend.ClientProvider loader = session.provider;
        j3.CredentialsKeyHolder keyHolder = loader.e;
        String first = creds.c();
        String second = creds.b();
        String third = creds.d();
        // The provider's key holder must be a CredentialsCache, or this cast throws.
        com.anchorfree.sdk.CredentialsCache keyStore = (com.anchorfree.sdk.CredentialsCache) keyHolder;
        Objects.requireNonNull(keyStore);
        // The cache key is built from the three credential parts and remembered on the store
        String key = keyStore.d = first.concat(second.concat(third));
        com.anchorfree.sdk.CredentialsCache.LOG.a(null, "Will load for %s", key);
        return bolts.Task.call(new j3.CredentialsParams(loader, creds, 0), loader.j).continueWithTask(new j3.CredentialsRequestStep(loader, creds), tasks.TaskExecutors.IMMEDIATE, null);
    }

    public CredentialsLoadStep(com.anchorfree.sdk.PartnerBackend session, CredentialsRequest credentials) {
        this.session = session;
        this.credentials = credentials;
    }
}
