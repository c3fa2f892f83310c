/*
 * Holder whose two object slots mean different things depending on type. Types other than 2 and 4
 * start with a byte buffer wrapped in a Base64 stream, and for type 0 toString returns the encoded
 * text once. Type 4 holds a flag, and type 5 keeps a context and a notification JSON object from
 * which a launch URL is read. The three-argument form takes caller-supplied slots, such as the
 * failure callback onError casts its first slot to.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationPayload implements EventConsumer, callbacks.AdErrorCallback {
    /**
     * Second slot: the Base64 stream, the notification JSON, or a caller-supplied value, depending
     * on the constructor.
     */
    public Object secondary;

    public final int type;
    public Object primary;

    public NotificationPayload(int i) {
        type = i;
        // Type 2 leaves both slots null; type 4 gets only an unset flag.
        if (i != 2) {
            if (i != 4) {
                primary = new ByteArrayOutputStream(4096);
                secondary = new Base64OutputStream((ByteArrayOutputStream) primary, 10);
            } else {
                primary = new AtomicBoolean(false);
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        String str;
        switch (type) {
            case 0:
                // Closing the Base64 stream first flushes its pending output into the buffer
                // before the buffer is read.
                try {
                    ((Base64OutputStream) secondary).close();
                } catch (IOException unused) {
                }
                try {
                    try {
                        ((ByteArrayOutputStream) primary).close();
                        str = ((ByteArrayOutputStream) primary).toString();
                    } catch (IOException unused2) {
                        str = "";
                    }
                    return str;
                } finally {
                    // Both slots are cleared after reading, so toString for type 0 can produce the
                    // text only once.
                    secondary = null;
                    primary = null;
                }
            default:
                return super.toString();
        }
    }

    public NotificationPayload(Object param1, Object param2, int i) {
        super();
        this.type = i;
        this.primary = param1;
        this.secondary = param2;
    }

    public NotificationPayload(Context context, JSONObject jSONObject) {
        this.type = 5;
        this.primary = context;
        this.secondary = jSONObject;
    }

    public boolean shouldOpenUrl() throws JSONException {
        // True only when the first helper check on the context passes and getUrl finds no URL.
        return com.onesignal.u0_2.a((Context) this.primary) && getUrl() == null;
    }

    @Override
    public void onError(api.AdError error) {
        // A RemoteException from the callback is caught and ignored.
        try {
            ((AdFailureCallback) this.primary).onAdFailed(error.toErrorInfo());
        } catch (RemoteException unused) {
        }
    }

    public Uri getUrl() throws JSONException {
        // Either helper check on the context returns null before the JSON is read.
        if (!com.onesignal.u0_2.a((Context) primary)) {
            return null;
        }
        if (com.onesignal.u0_2.b((Context) primary)) {
            return null;
        }
        // The custom field must hold a JSON string; a missing or malformed value makes this
        // constructor throw JSONException.
        JSONObject customMap = new JSONObject(((JSONObject) secondary).optString("custom"));
        if (customMap.has("u")) {
            String collapseKey = customMap.optString("u");
            // The URL is stored under key u; an empty value gives null.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(collapseKey, "")) {
                // Trim control characters and spaces from both ends.
                int start_index = 0;
                int end_index = collapseKey.length() - 1;
                boolean startFound = false;
                // Example: for two spaces, then ab, then a newline, start moves from 0 to 2, end
                // moves back from 4 to 3, and the result is "ab"; an all-blank value leaves an
                // empty string to parse.
                while (start_index <= end_index) {
                    char current_cha = collapseKey.charAt(!startFound ? start_index : end_index);
                    int compare1 = (current_cha < ' ' ? -1 : (current_cha == ' ' ? 0 : 1));
                    if (!startFound) {
                        if (compare1 > 0) {
                            startFound = true;
                        } else {
                            start_index++;
                        }
                    } else if (compare1 > 0) {
                        break;
                    } else {
                        end_index--;
                    }
                }
                return Uri.parse(collapseKey.subSequence(start_index, end_index + 1).toString());
            }
        }
        return null;
    }

    /**
     * Events passed here are ignored.
     */
    @Override
    public void consume(Object obj) {
    }
}
