package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Who the app is to the VPN backend: its carrier id and the backend's base URLs.
 */
public class ClientInfo {
    public final String carrierId;
    public final List<String> urls;

    /**
     * Package-private, so outside this package a ClientInfo comes only from the builder.
     */
    ClientInfo(String carrierId, List<String> urls) {
        this.carrierId = carrierId;
        this.urls = urls;
    }

    public String getCarrierId() {
        return carrierId;
    }

    /** The first base URL. */
    public String getBaseUrl() {
        // Throws IndexOutOfBoundsException when no URL was added; later URLs are not read here.
        return urls.get(0);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The builder of a client: its carrier id and base URLs. */
    public static class Builder {
        public String carrierId;
        public final List<String> urls = new ArrayList<>();

        public ClientInfo build() {
            // The URLs are copied, so later builder changes do not reach clients already built.
            return new ClientInfo(carrierId, new ArrayList<>(urls));
        }
    }
}
