package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The SDK's config store: the extra configs that clients save in the preferences (d) as JSON (e),
 * written on its executor (b). d() tells the observers that the stored config changed; e(time)
 * records when a network list blocked the VPN.
 */
public class SdkConfigStore {
    public final Executor b;
    public final PrefsStore d;
    public final Gson e = new Gson();
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public SdkConfigStore(Executor executor, PrefsStore prefs) {
        this.b = executor;
        this.d = prefs;
    }

    /** The session config of the last start, read on the executor (null before any start). */
    public bolts.Task<SessionConfig> b() {
        return bolts.Task.call(() -> e.fromJson(d.e("sdk:config:last-start", null), SessionConfig.class), b);
    }

    /** The clients saved in the store, read on the executor. */
    public bolts.Task<Object> load() {
        return bolts.Task.call(new app.sdk.support.ConfigLoader(this, 1), b);
    }

    public void d() {
        for (Runnable observer : observers) b.execute(observer);
    }

    public void e(long time) {
        ((PrefsStoreImpl.EditorImpl) d.c()).b("sdk:config:manual:cnl-blocked-ts", time).a();
        d();
    }
}
