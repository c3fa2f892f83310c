package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import instantiation.ClassSpec;

/**
 * The session that the service runs: its extras, when it connected (a), and the config patchers
 * that it was started with (a()).
 */
public class ServiceSession {
    public volatile Bundle session;
    public volatile long a;
    public final List<ClassSpec<?>> patchers = new ArrayList<>();

    public List<ClassSpec<?>> a() {
        return new ArrayList<>(patchers);
    }
}
