/*
 * Once connected, stores the client on the helper and, if a listener is registered, launches a
 * VIEW intent for the launcher's URI that carries the session binder and extras, then unbinds. The
 * helper is held weakly, so callbacks that arrive after it is collected do nothing. Disconnection
 * clears the helper's client and session.
 */
package app.ads;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class SessionServiceConnection extends t.e_2 {
    /**
     * Weak reference, so this connection does not keep the helper alive.
     */
    public final WeakReference activityRef;

    /**
     * The byte array argument is ignored.
     */
    public SessionServiceConnection(CustomTabsHelper helper, byte[] unused) {
        this.activityRef = new WeakReference(helper);
    }

    @Override // t.e_2
    public final void a(ComponentName componentName, t.c_2 client) {
        CustomTabsHelper helper = (CustomTabsHelper) this.activityRef.get();
        if (helper != null) {
            helper.client = client;
            try {
                // A RemoteException from this call is ignored, and setup continues.
                client.a.y3(0L);
            } catch (RemoteException unused) {
            }
            CustomTabsListener listener = helper.listener;
            if (listener != null) {
                // The listener is cast to the launcher type, so any other listener implementation
                // fails here.
                util.CustomTabLauncher launcher = (util.CustomTabLauncher) listener;
                CustomTabsHelper launcherHelper = launcher.helper;
                t.c_2 launcherClient = launcherHelper.client;
                // Without a client the session is cleared; with one, a session is created once and
                // then reused.
                if (launcherClient == null) {
                    launcherHelper.session = null;
                } else if (launcherHelper.session == null) {
                    launcherHelper.session = launcherClient.b(null);
                }
                t.f_2 session = launcherHelper.session;
                Intent intent = new Intent("android.intent.action.VIEW");
                // When a session exists, the intent targets its package and carries its binder
                // and, if present, its pending intent.
                if (session != null) {
                    intent.setPackage(session.c.getPackageName());
                    a.a_2.a_3 callbackStub = (a.a_2.a_3) session.b;
                    Objects.requireNonNull(callbackStub);
                    PendingIntent pendingIntent = session.d;
                    Bundle bundle = new Bundle();
                    BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", callbackStub);
                    if (pendingIntent != null) {
                        bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
                    }
                    intent.putExtras(bundle);
                }
                // The session extra is always present, with a null binder when no session was
                // attached.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle2 = new Bundle();
                    BundleCompat.putBinder(bundle2, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle2);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // This package replaces the one set from the session above, so the browser found
                // from the launcher's context wins.
                intent.setPackage(CustomTabsUtils.findBrowserPackage(launcher.context));
                Context context = launcher.context;
                intent.setData(launcher.uri);
                ContextCompat.startActivity(context, intent, null);
                CustomTabsHelper ownerHelper = launcher.helper;
                // The launcher's context must be an Activity, because it is cast here to unbind
                // the service.
                Activity activity = (Activity) launcher.context;
                t.e_2 connection = ownerHelper.connection;
                // Unbinding after the launch leaves the helper with no client, session or
                // connection.
                if (connection != null) {
                    activity.unbindService(connection);
                    ownerHelper.client = null;
                    ownerHelper.session = null;
                    ownerHelper.connection = null;
                }
            }
        }
    }

    @Override // t.e_2
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabsHelper helper = (CustomTabsHelper) this.activityRef.get();
        // Only the client and session are cleared; the connection reference stays on the helper.
        if (helper != null) {
            helper.client = null;
            helper.session = null;
        }
    }
}
