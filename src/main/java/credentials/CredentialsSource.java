package credentials;

import android.content.Context;

/**
 * The VPN service's side of the credentials: it asks the app's credentials provider in its context.
 */
public class CredentialsSource {
    public final Context context;

    public CredentialsSource(Context context) {
        this.context = context;
    }
}
