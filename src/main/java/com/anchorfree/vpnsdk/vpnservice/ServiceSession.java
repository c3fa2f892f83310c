package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.transport.SessionInfo;
import instantiation.ClassSpec;
import vpn.network.StartArguments;

/**
 * The session that the service runs: its extras, what it was started with (getStatus, info), when
 * it connected (a), where it connects to (d), and the config patchers that it was started with
 * (a()).
 */
public class ServiceSession {
    public volatile Bundle session;
    public volatile long a;
    public volatile StartArguments arguments;
    public volatile SessionInfo info;
    public volatile r4.ConnectionTarget d;
    public final List<ClassSpec<?>> patchers = new ArrayList<>();

    /**
     * Returns a copy, so a caller that adds to or removes from the result leaves patchers
     * unchanged.
     */
    public List<ClassSpec<?>> a() {
        return new ArrayList<>(patchers);
    }

    /** What the last start was asked with, or null when nothing started yet. */
    public StartArguments getStatus() {
        return arguments;
    }
}
