/*
 * Builds the event-reporting service on creation and hands the same instance to every client that
 * binds. Its settings and upload-time store share one prefs store. The sender and the service each
 * run on their own single-thread executor.
 */
package binding;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.anchorfree.sdk.PrefsStoreImpl;
import com.anchorfree.sdk.SdkCore;

import java.util.concurrent.Executors;

import app.remote.UcrService;
import app.remote.UploadTimeStore;
import events.BundleSender;
import instantiation.ClassFactory;

/**
 * Hosts the event-reporting service (UcrService) for the clients that bind it.
 */
public class UcrHostService extends Service {
    private UcrService ucr;

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsStoreImpl prefs = new PrefsStoreImpl(this);
        BundleSender sender = new BundleSender(Executors.newSingleThreadExecutor());
        ucr = new UcrService(this, prefs, sender, new UploadTimeStore(prefs), ClassFactory.INSTANCE, Executors.newSingleThreadExecutor(), SdkCore.mainThread);
        // The sender needs the service, but it is created before it, so the link is set
        // afterwards.
        sender.service = ucr;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always runs before onBind, so ucr is set by now.
        return ucr;
    }
}
