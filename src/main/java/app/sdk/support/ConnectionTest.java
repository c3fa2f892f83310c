package app.sdk.support;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import probe.NetworkProbe;

public class ConnectionTest {

    public final NetworkProbe config;
    public final List<String> urls = new ArrayList<>();
    public static final Logger LOG = new Logger("ConnectionTest");

    /**
     * The list always starts with the probe's URL (the vpn_probe_url setting); more may be added later.
     */
    public ConnectionTest(NetworkProbe d) {
        this.config = d;
        urls.add(d.url);
    }
}
