/*
 * Supplies the credential held by the module and fails fast instead of returning null.
 */
package app.ads;

import java.util.Objects;

public final class CredentialProvider implements InstanceProvider {
    public final CredentialModule module;

    public CredentialProvider(CredentialModule credentialModule) {
          module = credentialModule;
    }

    @Override
    public final Object get() {
        Credential credential = this.module.credential;
        // Throws NullPointerException with this message if the module's credential is unset.
        Objects.requireNonNull(credential, "Cannot return null from a non-@Nullable @Provides method");
        return credential;
    }
}
