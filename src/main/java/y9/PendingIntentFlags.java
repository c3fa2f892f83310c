/*
 * Picks FLAG_MUTABLE on API 31 and up, or on API 30 preview builds whose one-letter codename is S
 * through Z, and 0 everywhere else.
 */
package y9;

import android.app.PendingIntent;
import android.os.Build;

/**
 * A helper class to configure PendingIntent flags.
 */
public final class PendingIntentFlags {

  public static final int MUTABLE =
      (Build.VERSION.SDK_INT >= 31
              || (Build.VERSION.SDK_INT >= 30
                  && Build.VERSION.CODENAME.length() == 1
                  && Build.VERSION.CODENAME.charAt(0) >= 'S'
                  && Build.VERSION.CODENAME.charAt(0) <= 'Z'))
          ? PendingIntent.FLAG_MUTABLE
          : 0;
}
