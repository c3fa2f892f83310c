package com.anchorfree.sdk;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import app.sdk.support.CachedConfigCallable;
import app.sdk.support.ConfigTaskContinuation;
import app.sdk.support.ListenerClearContinuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import callbacks.ResultCallback;
import errors.VpnError;
import logging.Logger;
import remote.ConfigResponse;

/**
 * Loads a carrier's (c) remote config: a stored copy younger than the asked age (d) is served,
 * else it is fetched from the backend (b), stored and announced on the bus (e); a failed fetch
 * falls back to the stored copy. The listeners (h) hear of every load.
 */
public class RemoteConfigLoader {
    public static final Logger LOG = new Logger("RemoteConfigLoader");
    /**
     * Static, so the listeners are shared by every loader. The copy-on-write set may be changed
     * from any thread while it is being read.
     */
    public static final Set<LoadListener> h = new CopyOnWriteArraySet<>();
    public final PrefsStore a;
    public final ConfigBackend b;
    public final String c;
    public final RemoteConfigRepository d;
    public final SdkEventBus e;
    public final java.util.concurrent.Executor f = java.util.concurrent.Executors.newSingleThreadExecutor();

    public RemoteConfigLoader(PrefsStore prefs, ConfigBackend backend, String carrierId, RemoteConfigRepository repository, SdkEventBus bus) {
        this.a = prefs;
        this.b = backend;
        this.c = carrierId;
        this.d = repository;
        this.e = bus;
    }

    public Task<ConfigResponse> a(long maxAgeMillis) {
        Executor executor = d.d;
        // The stored copy is checked on the repository's own single thread.
        return Task.call(new CachedConfigCallable(this, maxAgeMillis), executor).continueWithTask(cached -> {
            // A stored copy returns here and skips the fetch and both steps after it.
            if (cached.getResult() != null) return Task.forResult((ConfigResponse) cached.getResult());
            TaskCompletionSource<ConfigResponse> fetched = new TaskCompletionSource<>();
            // Turns the callback into a task, since the callback may answer on any thread.
            b.a.fetch(new ResultCallback<ConfigResponse>() {
                @Override
                public void success(ConfigResponse response) {
                    fetched.setResult(response);
                }

                @Override
                public void failure(VpnError error) {
                    fetched.setError(error);
                }
            });
            // Both steps go back onto the repository's thread.
            return fetched.getTask().continueWith(new ConfigTaskContinuation(this, 0), executor)
                    .continueWith(ListenerClearContinuation.INSTANCE, executor);
        });
    }

    /** Keeps where a file that the config names was downloaded to. */
    public void e(File file, FilesObject files) {
        ((PrefsStoreImpl.EditorImpl) a.c()).c("pref:config:file:" + c + ":" + files.name, file.getAbsolutePath()).a();
    }

    /** Hears that a remote-config load ended. */
    public interface LoadListener {
        void a();
    }

    /** A file that the remote config names, by its name and URL. */
    public static class FilesObject {
        public final String name;
        public final String url;

        public FilesObject(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
