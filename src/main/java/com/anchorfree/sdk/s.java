package com.anchorfree.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences store on the app's SharedPreferences file "sdk_prefs".
 */
public class s implements r_2 {
    private final SharedPreferences prefs;

    public s(Context context) {
        prefs = context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public b_2 c() {
        return new b_2(prefs.edit());
    }

    @Override
    public String e(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static class b_2 implements r_2.a_2 {
        private final SharedPreferences.Editor editor;

        b_2(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public b_2 c(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public void a() {
            editor.apply();
        }
    }
}
