package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Executors;

import app.sdk.support.TrackingConfigLoader;
import app.sdk.support.TrackingDelegateInserter;
import bolts.Task;
import events.EventDispatcher;
import app.sdk.support.TaskDispatcher;
import instantiation.ClassSpec;
import logging.Logger;
import tracking.Tracker;

/**
 * The SDK's tracker: a() makes the delegate (g) that the tracking config names by its class spec;
 * each tracked event goes to it on the tracker's own thread.
 */
public class SdkTracker implements Tracker {
    public static final Logger LOG = new Logger("Tracker");
    public final Context b;
    public Tracker.Delegate g;
    private final SdkConfigStore config;
    /**
     * A single-thread executor, so tracked events reach the delegate one at a time, in the order
     * track was called.
     */
    private final EventDispatcher dispatcher = new EventDispatcher(Executors.newSingleThreadExecutor());

    public SdkTracker(Context context, SdkConfigStore config) {
        this.b = context;
        this.config = config;
    }

    /**
     * The config is loaded and parsed as a ClassSpec on the config store's executor; a loading or
     * parsing failure skips the parse step and still reaches TaskDispatcher.
     */
    public Task<Void> a() {
        return Task.call(new TrackingConfigLoader(config), config.executor)
                .onSuccess(json -> config.gson.fromJson((String) json.getResult(), ClassSpec.class))
                .continueWith(new TaskDispatcher(this, 1));
    }

    @Override
    public void track(String event, Bundle params) {
        dispatcher.dispatch(new TrackingDelegateInserter(this, event), params);
    }

    /** A step of the tracker's own work. */
    public interface TrackerStep {
    }
}
