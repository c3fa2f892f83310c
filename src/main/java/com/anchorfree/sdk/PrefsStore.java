package com.anchorfree.sdk;

import java.util.Set;

/**
 * The SDK's preferences (c edit, e getString, a getLong, d the keys under a prefix).
 */
public interface PrefsStore {
    Editor c();

    String e(String key, String defaultValue);

    long a(String key, long defaultValue);

    /**
     * Gives full keys, prefix included.
     */
    Set<String> d(String prefix);

    /** An edit (c putString, a apply). */
    interface Editor {
        Editor c(String key, String value);

        void a();
    }
}
