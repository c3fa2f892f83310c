// Stand-in for Firebase Cloud Messaging, which no registry serves: the token store that FcmTokenTask writes
// (a its preferences, a(sender, app) the key of a token) and a stored token (a_3, a the token).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    public final SharedPreferences a;

    a_2(Context context) {
        a = context.getSharedPreferences("fcm_tokens", Context.MODE_PRIVATE);
    }

    public String a(String senderId, String appId) {
        return senderId + "/" + appId;
    }

    public static class a_3 {
        public final String a;

        public a_3(String token) {
            this.a = token;
        }
    }
}
