// Stand-in for Firebase Cloud Messaging, which no registry serves: FirebaseMessaging (d its context, a its
// FirebaseApp, k the app's metadata, c the token store of a context, d() the sender id).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

public class FirebaseMessaging {
    public final Context d;
    public final rb.d_2 a;
    public final Metadata k;

    public FirebaseMessaging(Context context, rb.d_2 app) {
        this.d = context;
        this.a = app;
        this.k = new Metadata(context);
    }

    public static a_2 c(Context context) {
        // Each call gives a new store here, while the real FirebaseMessaging keeps a single store.
        return new a_2(context);
    }

    public String d() {
        return a.senderId;
    }

    /** a = the app's version code. */
    public static class Metadata {
        private final Context context;

        Metadata(Context context) {
            this.context = context;
        }

        public String a() {
            try {
                return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
            } catch (PackageManager.NameNotFoundException e) {
                return "0";
            }
        }
    }
}
