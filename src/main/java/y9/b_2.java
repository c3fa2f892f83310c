package y9;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the given looper, with an optional callback.
 */
public class b_2 extends Handler {

  public b_2(Looper looper) {
    super(looper);
  }

  public b_2(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
