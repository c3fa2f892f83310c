// Stand-in for Google Mobile Ads, which no registry serves: IAdOverlay, the overlay activity's calls.
package app.ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdOverlay {
    boolean isAdVisible();

    void onCreate(Bundle bundle);

    void onBackPressed();

    void onStart();

    void onPause();

    void onResume();

    void onRestart();

    void onDestroy();

    void setViewWrapper(IObjectWrapper wrapper);

    void onUserLeaveHint();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onStop();

    void onSaveInstanceState(Bundle bundle);

    void onCloseRequested();
}
