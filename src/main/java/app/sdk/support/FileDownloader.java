/*
 * Holds one OkHttp client per instance, built in the constructor. The client follows redirects and
 * stops waiting after ten seconds when connecting or reading.
 */
package app.sdk.support;

import java.util.concurrent.TimeUnit;

import logging.Logger;
import okhttp3.OkHttpClient;

public class FileDownloader {
    public static final Logger LOG = new Logger("FileDownloader");
    public final OkHttpClient client;

    public FileDownloader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        this.client = builder.build();
    }
}
