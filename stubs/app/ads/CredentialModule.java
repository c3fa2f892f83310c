// Stand-in for Google Mobile Ads, which no registry serves: the module that provides a credential.
package app.ads;

public class CredentialModule {
    public final Credential credential;

    public CredentialModule(Credential credential) {
        this.credential = credential;
    }
}
