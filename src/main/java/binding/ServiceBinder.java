/*
 * Binds a client to UcrHostService and exposes the resulting service as a task. Connector caches
 * that task, so repeated connect calls share one binding while it is pending or has succeeded. A
 * failed binding is attempted again on the next call.
 */
package binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import bolts.Task;
import bolts.TaskCompletionSource;
import ipc.IUcrService;

/**
 * A client's binding to the event-reporting service (UcrHostService): connector.connect binds it
 * once and gives the service.
 */
public class ServiceBinder {
    public final Context context;
    public final Connector connector = new Connector();

    public ServiceBinder(Context context) {
        this.context = context;
    }

    public static class Connector {
        /**
         * The last binding attempt. It is guarded by the synchronized connect.
         */
        private Task<IUcrService> bound;

        public synchronized Task<IUcrService> connect(Context context) {
            // A pending or successful task is reused. Only a faulted one triggers a new bind.
            if (bound != null && !bound.isFaulted()) return bound;
            TaskCompletionSource<IUcrService> binding = new TaskCompletionSource<>();
            // BIND_AUTO_CREATE starts the service if it is not running.
            boolean started = context.bindService(new Intent(context, UcrHostService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    IUcrService ucr = IUcrService.Stub.asInterface(service);
                    // asInterface returns null for a null binder, so that case fails the task.
                    if (ucr == null) {
                        binding.trySetError(new IllegalStateException("Not the event-reporting service"));
                    } else {
                        // trySet ignores a second onServiceConnected call after the task has
                        // completed.
                        binding.trySetResult(ucr);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
            // When bindService refuses, the task faults at once, so the next connect tries again.
            if (!started) binding.trySetError(new IllegalStateException("Event-reporting service not bound"));
            bound = binding.getTask();
            return bound;
        }
    }
}
