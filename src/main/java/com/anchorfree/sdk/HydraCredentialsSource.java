package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.sdk.config.ConfigProvider;
import app.sdk.support.ConfigPrefsStorage;
import app.sdk.support.CredentialsLoader;
import app.sdk.support.CredentialsRequest;
import app.transport.ProcessUtils;
import bolts.Task;
import callbacks.ResultCallback;
import config.Credentials;
import errors.VpnError;
import sdk.VpnSdk;

/**
 * The Hydra credentials source: load asks the backend for a country's credentials (so the user
 * must have logged in) and makes the VPN config from them with the source's config provider;
 * preload keeps that config for the next load, cancel drops what is kept. Its steps: b reads
 * credentials kept in a file, f hands a task's outcome to a callback, g gives a finished
 * credentials task's result or fails with its error.
 */
public abstract class HydraCredentialsSource {
    public final Context context;
    public final Bundle sdkConfig;
    private final ConfigPrefsStorage storage;

    public HydraCredentialsSource(Context context, Bundle sdkConfig, ConfigPrefsStorage storage, ProcessUtils processUtils, SdkConfigStore config) {
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.storage = storage;
    }

    public abstract ConfigProvider createConfigProvider(Context context);

    public String load(String country, String reason) throws Exception {
        // A config kept by preload is served once. The whole store is cleared before returning, so
        // the next load goes to the backend.
        String kept = storage.get(country);
        if (kept != null) {
            storage.clear();
            return kept;
        }
        Task<Credentials> credentials = Task.forResult(null)
                .continueWithTask(new CredentialsLoader(VpnSdk.getInstance().backend(), new CredentialsRequest(country, "hydra", reason)));
        // Blocks the calling thread until the backend answers.
        credentials.waitForCompletion();
        // The backend's error is thrown as it is, not wrapped.
        if (credentials.isFaulted()) throw credentials.getError();
        return createConfigProvider(context).get(credentials.getResult());
    }

    public void preload(String country, String reason) throws Exception {
        // If a config is already kept for the country, load hands it back and clears it, and this
        // puts it back. Repeated preloads therefore keep the first config.
        storage.put(country, load(country, reason));
    }

    public void cancel() {
        storage.clear();
    }

    public static Credentials b(File file) {
        // A missing file or a read error gives null; malformed JSON is not caught here.
        if (!file.exists()) return null;
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Credentials.class);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns null so it can serve as a continuation. The error is unwrapped before the callback
     * sees it.
     */
    public static Object f(ResultCallback callback, Task task) {
        if (task.isFaulted()) {
            callback.failure(VpnError.unWrap(task.getError()));
        } else {
            callback.success(task.getResult());
        }
        return null;
    }

    public static Object g(Task task) {
        // Wrapped in an unchecked exception so it can be thrown from a continuation.
        if (task.isFaulted()) throw new IllegalStateException(task.getError());
        return task.getResult();
    }

    /** Once the remote config is loaded (task), a task of the VPN config made from the credentials. */
    public static Task<String> c(HydraCredentialsSource source, remote.ConfigResponse response, SessionConfig session, Credentials credentials, Task task) {
        if (task.isFaulted()) return Task.forError(task.getError());
        return Task.forResult(source.createConfigProvider(source.context).get(credentials));
    }

    /** Once the earlier step is done (task), a task of the VPN config for the request's country and reason. */
    public static Task<String> j(HydraCredentialsSource source, CredentialsRequest request, Task task) {
        if (task.isFaulted()) return Task.forError(task.getError());
        // Checked exceptions from load become a faulted task rather than escaping the
        // continuation.
        try {
            return Task.forResult(source.load(request.c(), request.d()));
        } catch (Exception e) {
            return Task.forError(e);
        }
    }
}
