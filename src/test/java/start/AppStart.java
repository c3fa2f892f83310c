/*
 * Runs the app end to end under Robolectric. start() first brings up both servers, the providers
 * and the service bindings. It then alternates building a screen with setup() and asking
 * nextScreen for the activity that screen started. nextScreen steps the main looper's clock in 100
 * ms slices and drains the started intents. save renders the final decor view to a PNG. The
 * servers are stopped in a finally block even when a screen throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renrorel.screenstream.screenmirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.AdSettingsServer;
import standin.VpnBackendServer;

/**
 * The start command (see README): runs the app in Robolectric as its host. It starts the two
 * stand-in servers, the manifest's providers and the bindings of its services, launches the
 * manifest's LAUNCHER activity, then each activity that the app starts in turn, printing each
 * one's class, until no screen follows for SETTLE of the app's time; the last screen is saved to
 * target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * This is looper time, not wall time: nextScreen reaches it in 100 steps of 100 ms.
     */
    private static final Duration SETTLE = Duration.ofSeconds(10);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSettingsServer settings = new AdSettingsServer(app.getString(R.string.ad_settings_url)).start();
        VpnBackendServer backend = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        try {
            PackageManager packages = app.getPackageManager();
            for (ProviderInfo provider : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Providers whose class name starts with "androidx." are not set up. Every other
                // provider is created under its manifest authority.
                if (!provider.name.startsWith("androidx.")) {
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
                }
            }
            // Each service is created, and its onBind binder is registered so that a bindService
            // with this explicit intent receives it.
            for (ServiceInfo info : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                Intent intent = new Intent().setClassName(app, info.name);
                Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
            }

            Intent next = packages.getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (next != null) {
                // setup() drives the activity through create, start, resume and visible before the
                // loop waits for what it launches.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + screen.getClass().getName());
                next = nextScreen(app);
            }
            // Whichever screen was built last is saved, even if it was the launcher itself.
            save(screen, new File("target/last-screen.png"));
            System.out.println("last screen saved: target/last-screen.png");
        } finally {
            settings.stop();
            backend.stop();
        }
    }

    /** Runs the main looper, its clock included, until the app starts one of its activities, or SETTLE passes. */
    private static Intent nextScreen(Application app) throws InterruptedException {
        for (long waited = 0; waited < SETTLE.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real 20 ms sleep gives threads outside the looper time to post their results
            // back before the next idle.
            Thread.sleep(20);
            Intent started;
            // Drains every started intent. Those with no component, or for another package, are
            // dropped, so the first intent for this app wins.
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) return started;
            }
        }
        return null;
    }

    private static void save(Activity screen, File file) throws Exception {
        View view = screen.getWindow().getDecorView();
        // A zero width means the view was never laid out, so it is measured and laid out at
        // exactly 480×800 to give the bitmap a size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the target folder if it does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
