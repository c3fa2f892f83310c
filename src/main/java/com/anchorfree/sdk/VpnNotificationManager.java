package com.anchorfree.sdk;

import android.content.Context;
import android.os.Parcel;
import android.util.Base64;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.sdk.support.ConfigTaskContinuation;
import app.sdk.support.ConnectionEventTask;
import app.sdk.support.NotificationServiceBinder;
import app.transport.VpnState;
import bolts.Task;
import callbacks.VpnStateListener;
import errors.VpnError;
import logging.Logger;

/**
 * The VPN's notification: a(state) reads the saved notification config, builds what the
 * notification shows for the state, and hands it to the notification service (e), on f. As one of
 * the core's state listeners, it follows each state change.
 */
public class VpnNotificationManager implements VpnStateListener {
    public final Logger a = new Logger("NotificationManager");
    public final NotificationServiceBinder e;
    /**
     * A single thread, so config reads and notification updates for successive states never
     * overlap and stay in order.
     */
    public final Executor f = Executors.newSingleThreadExecutor();
    private final SdkConfigStore config;

    public VpnNotificationManager(Context context, SdkConfigStore config) {
        this.e = new NotificationServiceBinder(context);
        this.config = config;
    }

    public Task<Void> a(VpnState state) {
        // The read and the last step run on f; the middle step has no executor, so it runs on the
        // thread where the read finished.
        return Task.call(this::savedConfig, f)
                .continueWithTask(new ConnectionEventTask(this, state, 1))
                .continueWith(new ConfigTaskContinuation(this, 1), f);
    }

    @Override
    public void onStateChanged(VpnState state) {
        // The returned task is not awaited; a state change returns at once.
        a(state);
    }

    @Override
    public void onError(VpnError error) {
    }

    private NotificationConfig savedConfig() {
        // With no saved config the result is null, not an error.
        String saved = config.prefs.e("sdk:config:extra:notification", null);
        if (saved == null) return null;
        // The saved value is a Base64 marshalled Parcel, so NotificationConfig's parcel layout
        // must match the one it was saved with.
        byte[] bytes = Base64.decode(saved, Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end; without the reset readParcelable would
            // read nothing.
            parcel.setDataPosition(0);
            return parcel.readParcelable(NotificationConfig.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /** What the notification shows: its title and text, or nothing when hidden. */
    public static class NotificationContent {
        public final String title;
        public final String text;
        public final boolean hidden;

        public NotificationContent(String title, String text, boolean hidden) {
            this.title = title;
            this.text = text;
            this.hidden = hidden;
        }

        @Override
        public String toString() {
            // A hidden content prints only "hidden", whatever its title and text.
            return hidden ? "hidden" : title + ": " + text;
        }
    }
}
