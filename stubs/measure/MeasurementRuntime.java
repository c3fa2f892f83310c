// Stand-in for Firebase Analytics, which no registry serves: the in-process measurement runtime, with its clock,
// exposure tracker, id source, worker-thread scheduler, logger and screen tracker. It keeps what it is given in
// memory and uploads nothing.
package measure;

import android.os.SystemClock;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementRuntime {
    public final Clock clock = new Clock();
    private final MeasurementHelper helper = new MeasurementHelper(this);
    private final ExposureTracker exposureTracker = new ExposureTracker();
    private final IdSource idSource = new IdSource();
    private final Scheduler scheduler = new Scheduler();
    private final Logger logger = new Logger();
    private final ScreenTracker screenTracker = new ScreenTracker();

    public MeasurementHelper helper() { return helper; }
    public ExposureTracker exposureTracker() { return exposureTracker; }
    public IdSource idSource() { return idSource; }
    public Scheduler scheduler() { return scheduler; }
    public Logger logger() { return logger; }
    public ScreenTracker screenTracker() { return screenTracker; }

    public static class Clock {
        public long elapsedTime() { return SystemClock.elapsedRealtime(); }
        public long currentTime() { return System.currentTimeMillis(); }
    }

    /** Adds up, per name, the time between each begin and its end. */
    public static class ExposureTracker {
        private final Map<String, Long> started = new ConcurrentHashMap<>();
        public final Map<String, Long> exposedMs = new ConcurrentHashMap<>();

        public void begin(String name, long time) {
            started.put(name, time);
        }

        public void end(String name, long time) {
            Long begin = started.remove(name);
            if (begin != null) exposedMs.merge(name, time - begin, Long::sum);
        }
    }

    public static class IdSource {
        private final AtomicLong counter = new AtomicLong(new SecureRandom().nextLong());

        public long nextId() { return counter.incrementAndGet(); }
    }

    /** One worker thread; runAndWait hands it a task that sets and notifies the reference. */
    public static class Scheduler {
        private volatile Thread worker;
        private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
            worker = new Thread(task, "measurement-worker");
            worker.setDaemon(true);
            return worker;
        });

        public boolean isWorkerThread() { return Thread.currentThread() == worker; }

        public void runAndWait(AtomicReference reference, long timeoutMs, String name, Runnable task) {
            synchronized (reference) {
                executor.execute(task);
                try {
                    reference.wait(timeoutMs);
                } catch (InterruptedException e) {
                    Log.w("Measurement", "Interrupted waiting for " + name);
                }
            }
        }
    }

    public static class Logger {
        public final LogChannel errorChannel = new LogChannel();
    }

    public static class ScreenTracker {
        public volatile ScreenInfo currentScreen;
    }
}
