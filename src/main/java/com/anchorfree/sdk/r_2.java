package com.anchorfree.sdk;

/**
 * The SDK's preferences (c edit, e getString).
 */
public interface r_2 {
    a_2 c();

    String e(String key, String defaultValue);

    /** An edit (c putString, a apply). */
    interface a_2 {
        a_2 c(String key, String value);

        void a();
    }
}
