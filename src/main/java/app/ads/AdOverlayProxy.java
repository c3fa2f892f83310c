/*
 * Client-side Binder proxy for an ad overlay. Each lifecycle method puts its arguments into a data
 * parcel from obtainData and sends it to the remote object under a fixed transaction code. Most
 * calls are one-way and return at once. isAdVisible and onSaveInstanceState wait for a reply
 * parcel, read a leading int from it and recycle it. The codes and the argument order must match
 * what the remote side unpacks.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdOverlayProxy extends BinderProxy implements AdOverlay {
    @Override
    public final boolean isAdVisible() {
        // Any nonzero int in the reply means visible, and the reply is recycled only after that
        // value has been read from it.
        Parcel reply = transactForReply(11, obtainData());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public AdOverlayProxy(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy talks to and is passed to
        // the base class together with the binder.
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override // app.ads.AdOverlay
    public final void onCreate(Bundle bundle) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bundle);
        transactOneway(1, data);
    }

    @Override // app.ads.AdOverlay
    public final void onBackPressed() {
        transactOneway(10, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onStart() {
        transactOneway(5, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onPause() {
        transactOneway(4, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onResume() {
        transactOneway(8, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onRestart() {
        transactOneway(2, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onDestroy() {
        transactOneway(7, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void setViewWrapper(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        transactOneway(13, data);
    }

    @Override // app.ads.AdOverlay
    public final void onUserLeaveHint() {
        transactOneway(9, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Parcel data = obtainData();
        // Arguments go out as request code, then result code, then the intent, which is the order
        // the remote side must read them back in.
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelUtils.writeParcelable(data, intent);
        transactOneway(12, data);
    }

    @Override // app.ads.AdOverlay
    public final void onStop() {
        transactOneway(3, obtainData());
    }

    @Override // app.ads.AdOverlay
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bundle);
        Parcel reply = transactForReply(6, data);
        // A nonzero flag means the remote side returned state, which is read into the caller's
        // bundle, so the bundle must be non-null in that case. A flag of 0 leaves the bundle as it
        // was passed.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override // app.ads.AdOverlay
    public final void onCloseRequested() {
        transactOneway(14, obtainData());
    }
}
