/*
 * Serves two roles depending on which interface is called, and its three fields are cast
 * differently in each. As a retry step, a runs EnsureClientCallable, then LoginStep with the auth
 * method and bundle, then TokenSaveContinuation. Each runs on the provider's executor and only
 * after the one before it succeeds. As a Firebase Messaging success continuation, then saves a
 * newly fetched token as JSON in the messaging store's preferences. It also broadcasts a NEW_TOKEN
 * intent when the token differs from the previous one.
 */
package app.sdk.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import auth.AuthMethod;
import backend.ClientProvider;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmTokenTask implements com.anchorfree.sdk.RetryRunner.Step, SuccessContinuation {
    public final Object owner;
    public final Object appId;
    public final Object previousToken;

    public FcmTokenTask(Object client, Object config, Object token) {
        this.owner = client;
        this.appId = config;
        this.previousToken = token;
    }

    @Override
    public bolts.Task a(int i) {
        com.anchorfree.sdk.PartnerBackend session = (com.anchorfree.sdk.PartnerBackend) this.owner;
        AuthMethod session2 = (AuthMethod) this.appId;
        Bundle counters = (Bundle) this.previousToken;
        ClientProvider credentials = session.provider;
        Objects.requireNonNull(credentials);
        j3.EnsureClientCallable step = new j3.EnsureClientCallable(credentials, 0);
        return bolts.Task.call(step).onSuccessTask(new j3.LoginStep(credentials, session2, counters), credentials.j, null).onSuccess(new j3.TokenSaveContinuation(credentials, 0), credentials.j, null);
    }

    @Override
    public Task then(Object tokenObj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        String appId = (String) this.appId;
        com.google.firebase.messaging.a_2.a_3 old = (com.google.firebase.messaging.a_2.a_3) this.previousToken;
        String token = (String) tokenObj;
        Context context = firebaseMessaging.d;
        com.google.firebase.messaging.a_2 firbaseInstIdentityStore = FirebaseMessaging.c(context);
        String senderId = firebaseMessaging.d();
        String versionCode = firebaseMessaging.k.a();
        // Locking on the store keeps concurrent token saves from interleaving their preference
        // edits.
        synchronized(firbaseInstIdentityStore) {
            long now = System.currentTimeMillis();
            String json;
            try {
                JSONObject newValue = new JSONObject();
                newValue.put("token", token);
                newValue.put("appVersion", versionCode);
                newValue.put("timestamp", now);
                json = newValue.toString();
            } catch (JSONException e) {
                e.toString();
                json = null;
            }
            if (json != null) {
                SharedPreferences.Editor editor = firbaseInstIdentityStore.a.edit();
                String kb = firbaseInstIdentityStore.a(senderId, appId);
                editor.putString(kb, json);
                // commit writes synchronously, so the entry is stored before any broadcast below.
                editor.commit();
            }
        }
        // Announce the token only when it is new and belongs to the default app
        if (old == null || !token.equals(old.a)) {
            rb.d_2 app = firebaseMessaging.a;
            app.a();
            if ("[DEFAULT]".equals(app.b)) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    firebaseMessaging.a.a();
                }
                Intent callbackToSendingMessageToToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                callbackToSendingMessageToToken.putExtra("token", token);
                Context secondContext = firebaseMessaging.d;
                new zc.m_2(secondContext).b(callbackToSendingMessageToToken);
            }
        }
        // The token is returned as a completed task whether or not it was saved or announced.
        return Tasks.forResult(token);

    }
}
