/*
 * Writes a notification config into a Parcel and Base64-encodes the marshalled bytes. The text
 * goes to the prefs editor under the notification key, then a is called on the editor and
 * notifyChanged is called.
 */
package app.sdk.support;

import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.sdk.NotificationConfig;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class NotificationConfigSaver implements Callable {
    public final com.anchorfree.sdk.SdkConfigStore sdk;
    public final NotificationConfig config;

    public NotificationConfigSaver(com.anchorfree.sdk.SdkConfigStore sdk, NotificationConfig config) {
        this.sdk = sdk;
        this.config = config;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.SdkConfigStore settings = this.sdk;
        NotificationConfig notificationConfig = this.config;
        Objects.requireNonNull(settings);
        Parcel obtain = Parcel.obtain();
        // writeParcelable also records the class name, so reading needs readParcelable with a
        // class loader that can find NotificationConfig.
        obtain.writeParcelable(notificationConfig, 0);
        byte[] marshall = obtain.marshall();
        com.anchorfree.sdk.PrefsStore.Editor editor = settings.prefs.c();
        // Base64.DEFAULT inserts line breaks, so the stored text can span several lines, and
        // decoding must use a matching flag.
        String str = new String(Base64.encode(marshall, Base64.DEFAULT));
        com.anchorfree.sdk.PrefsStoreImpl.EditorImpl prefsEditor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) editor;
        prefsEditor.c("sdk:config:extra:notification", str);
        prefsEditor.a();
        // The Parcel is recycled only after its bytes were copied out by marshall.
        obtain.recycle();
        settings.notifyChanged();
        return null;
    }
}
