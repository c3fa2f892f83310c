package app.sdk.support;

import java.util.concurrent.TimeUnit;

import http.HttpClient;
import logging.Logger;

public class FileDownloader {
    public static final Logger LOG = new Logger("FileDownloader");
    public final HttpClient client;

    /**
     * Redirects are followed; connect and read each time out after 10 seconds.
     */
    public FileDownloader() {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.followRedirects = true;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        this.client = new HttpClient(builder);
    }
}
