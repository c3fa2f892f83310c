/*
 * Works out the default data-collection flag once, at construction. A value saved under
 * firebase_data_collection_default_enabled in the prefs wins. Next comes the same key in the app's
 * manifest meta-data, and true is used otherwise.
 */
package yc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import pc.c_2;

public class DataCollectionConfigStorage {

  public final Context context;
  public final SharedPreferences prefs;
  public final c_2 collectorSource;

  public boolean dataCollectionDefaultEnabled;

  /**
   * On API 24 and up the prefs are opened in device-protected storage.
   */
  public DataCollectionConfigStorage(Context base, String firebasePrefsSuffix, c_2 collectorSource) {
    Context unwrapped = base;
    if (Build.VERSION.SDK_INT >= 24) {
      unwrapped = ContextCompat.createDeviceProtectedStorageContext(base);
    }
    this.context = unwrapped;
    // The prefs file name joins a fixed prefix with the given suffix, so each suffix gets its own
    // file.
    this.prefs =
        unwrapped.getSharedPreferences(
            "com.google.firebase.common.prefs:" + firebasePrefsSuffix, Context.MODE_PRIVATE);
    this.collectorSource = collectorSource;
    boolean enabled = true;
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      // Because contains() was just checked, the true fallback here does not decide the result.
      enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager pm = unwrapped.getPackageManager();
        if (pm != null) {
          ApplicationInfo info =
              pm.getApplicationInfo(unwrapped.getPackageName(), PackageManager.GET_META_DATA);
          if (info != null) {
            Bundle metaData = info.metaData;
            // The key must be present; an absent key keeps enabled at true rather than
            // getBoolean's false default.
            if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
              enabled = info.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException ignored) {
      }
    }
    this.dataCollectionDefaultEnabled = enabled;
  }
}
