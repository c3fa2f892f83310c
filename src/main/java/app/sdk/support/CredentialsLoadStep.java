package app.sdk.support;

import java.util.Objects;

/**
 * Loader step that logs the cache key built from the credentials, then loads through the session's
 * loader on its own executor.
 */
public final class CredentialsLoadStep implements com.anchorfree.sdk.b0_2.c_2 {
    public final com.anchorfree.sdk.e_2 session;
    public final CredentialsRequest credentials;

    @Override
    public final bolts.Task a(int i) {
        com.anchorfree.sdk.e_2 session = this.session;
        CredentialsRequest creds = this.credentials;
        backend.ClientProvider loader = session.f;
        j3.a_2 keyHolder = loader.e;
        String first = creds.c();
        String second = creds.b();
        String third = creds.d();
        com.anchorfree.sdk.j_2 keyStore = (com.anchorfree.sdk.j_2) keyHolder;
        Objects.requireNonNull(keyStore);
        // The cache key is built from the three credential parts and remembered on the store
        String key = keyStore.d = first.concat(second.concat(third));
        com.anchorfree.sdk.j_2.e.a(null, "Will load for %s", key);
        return bolts.Task.call(new j3.g_2(loader, creds, 0), loader.j).continueWithTask(new j3.q_2(loader, creds), tasks.TaskExecutors.IMMEDIATE, null);
    }

    public CredentialsLoadStep(com.anchorfree.sdk.e_2 session, CredentialsRequest credentials) {
        this.session = session;
        this.credentials = credentials;
    }
}
