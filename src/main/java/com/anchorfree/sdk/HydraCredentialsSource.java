package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import bolts.Task;
import callbacks.ResultCallback;
import config.Credentials;
import errors.VpnError;

/**
 * The Hydra credentials source's steps: b reads credentials kept in a file, f hands a task's
 * outcome to a callback, g gives a finished credentials task's result or fails with its error.
 */
public class HydraCredentialsSource {
    public static Credentials b(File file) {
        if (!file.exists()) return null;
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Credentials.class);
        } catch (IOException e) {
            return null;
        }
    }

    public static Object f(ResultCallback callback, Task task) {
        if (task.isFaulted()) {
            callback.failure(VpnError.unWrap(task.getError()));
        } else {
            callback.success(task.getResult());
        }
        return null;
    }

    public static Object g(Task task) {
        if (task.isFaulted()) throw new IllegalStateException(task.getError());
        return task.getResult();
    }
}
