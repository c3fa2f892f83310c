/*
 * Dialog button handler that carries everything it needs from construction. On a click it deletes
 * the stored entry for its key. It then logs a dismiss action if a signal collector is present,
 * and runs the callback if one is present. The pressed button index plays no part, so every button
 * takes the same path.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

import overlay.ActionCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DatabaseProvider databaseProvider;
    public final String key;
    public final SignalCollector collector;
    public final Activity activity;
    public final EventLogger eventLogger;
    public final ActionCallback callback;

    public DialogClickListener(DatabaseProvider databaseProvider, String key, SignalCollector collector, Activity activity, EventLogger eventLogger, ActionCallback callback) {
        this.databaseProvider = databaseProvider;
        this.key = key;
        this.collector = collector;
        this.activity = activity;
        this.eventLogger = eventLogger;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DatabaseProvider databaseProvider = this.databaseProvider;
        String key = this.key;
        SignalCollector collector = this.collector;
        Activity activity = this.activity;
        EventLogger eventLogger = this.eventLogger;
        ActionCallback callback = this.callback;
        // Deletion runs first and always, so the entry is removed even when neither logging nor
        // the callback happens.
        databaseProvider.deleteEntry(key);
        if (collector != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("dialog_action", "dismiss");
            // The action map holds dialog_action set to dismiss and is logged under the
            // dialog_click event, along with the provider and key.
            NotificationHelper.logAction(activity, collector, eventLogger, databaseProvider, key, "dialog_click", hashMap);
        }
        if (callback != null) {
            callback.onAction();
        }
    }
}
