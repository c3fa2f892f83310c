/*
 * Reads a carrier's network-list rules from a prefs store, where they are kept as a JSON array,
 * and decodes them with Gson.
 */
package app.sdk.support;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The network-list rules saved on the device for each carrier, as JSON under "pref:cnl:<carrier>".
 */
public class LocalCnlRepository implements CnlRepository {
    private final com.anchorfree.sdk.PrefsStore prefs;
    private final Gson gson = new Gson();

    public LocalCnlRepository(com.anchorfree.sdk.PrefsStore settings, com.anchorfree.sdk.PrefsStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public List<CnlConfig> loadForCarrier(String carrierId) {
        // A missing key falls back to "[]", which decodes to an empty list.
        List<CnlConfig> configs = gson.fromJson(prefs.e("pref:cnl:" + carrierId, "[]"), new TypeToken<List<CnlConfig>>() { }.getType());
        // Gson gives null for stored empty text or a JSON null, so callers always get a list.
        return configs == null ? new ArrayList<>() : configs;
    }
}
