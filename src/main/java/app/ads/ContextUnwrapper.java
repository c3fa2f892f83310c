/*
 * Recovers an underlying context. For a ContextUnwrapper, unwrap returns its base context. For any
 * other context it returns the application context, or the context itself when that is null. The
 * wrapper's own application-info, package and startActivity overrides each throw
 * NullPointerException through throw null.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

public final class ContextUnwrapper extends ContextWrapper {
    protected ContextUnwrapper() {
        super(null);
    }

    public static Context unwrap(Context context) {
        // A context that is not a ContextUnwrapper must be non-null here, because
        // getApplicationContext is called on it.
        if (!(context instanceof ContextUnwrapper)) {
            Context applicationContext = context.getApplicationContext();
            return applicationContext != null ? applicationContext : context;
        }
        ContextUnwrapper contextUnwrapper = (ContextUnwrapper) context;
        return contextUnwrapper.getBaseContext();
    }

    @Override
    public final Context getApplicationContext() {
        throw null;
    }

    @Override
    public final synchronized ApplicationInfo getApplicationInfo() {
        throw null;
    }

    @Override
    public final synchronized String getPackageName() {
        throw null;
    }

    @Override
    public final synchronized String getPackageResourcePath() {
        throw null;
    }

    @Override
    public final synchronized void startActivity(Intent intent) {
        throw null;
    }
}
