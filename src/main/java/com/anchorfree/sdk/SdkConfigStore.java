package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The SDK's config store: the extra configs that clients save in the preferences as JSON, written
 * on its executor. notifyChanged() tells the observers that the stored config changed;
 * recordCnlBlocked(time) records when a network list blocked the VPN.
 */
public class SdkConfigStore {
    public final Executor executor;
    public final PrefsStore prefs;
    public final Gson gson = new Gson();
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public SdkConfigStore(Executor executor, PrefsStore prefs) {
        this.executor = executor;
        this.prefs = prefs;
    }

    /** The session config of the last start, read on the executor (null before any start). */
    public bolts.Task<SessionConfig> lastStart() {
        // With nothing stored, the default null reaches Gson, which returns null.
        return bolts.Task.call(() -> gson.fromJson(prefs.e("sdk:config:last-start", null), SessionConfig.class), executor);
    }

    /** The clients saved in the store, read on the executor. */
    public bolts.Task<Object> load() {
        return bolts.Task.call(new app.sdk.support.ConfigLoader(this, 1), executor);
    }

    public void notifyChanged() {
        // Each observer runs on the executor, not on the caller's thread. The list may change
        // while this loops.
        for (Runnable observer : observers) executor.execute(observer);
    }

    public void recordCnlBlocked(long time) {
        ((PrefsStoreImpl.EditorImpl) prefs.c()).b("sdk:config:manual:cnl-blocked-ts", time).a();
        // Comes after apply, so observers that read the preferences see the new time.
        notifyChanged();
    }
}
