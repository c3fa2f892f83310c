package com.anchorfree.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The SDK's core, one per app, made when the app starts (c returns it). k runs callbacks on the
 * main thread.
 */
public class k0_2 {
    public static final Executor k = new Handler(Looper.getMainLooper())::post;
    private static k0_2 instance;

    public final Context context;

    public k0_2(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static k0_2 c() {
        return instance;
    }
}
