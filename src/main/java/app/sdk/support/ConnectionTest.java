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
     * The list always starts with one default URL; more may be added later.
     */
    public ConnectionTest(NetworkProbe d) {
        this.config = d;
        urls.add("https://file-examples-com.github.io/uploads/2017/02/file_example_JSON_1kb.json");
    }
}
