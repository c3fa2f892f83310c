package remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ServiceStateSource;

import java.util.concurrent.Executor;

import bolts.Task;
import bolts.TaskCompletionSource;
import errors.ServiceBindException;

/**
 * Binds the VPN service and hands back its host: load() binds once and gives the same task until
 * the service goes away; a bind that gives no binder fails with ServiceBindException. Work runs on
 * workExecutor, results are handed on on resultExecutor.
 */
public class RemoteStore {
    private final Context context;
    public final Executor workExecutor;
    public final Executor resultExecutor;
    private Task<ServiceStateSource> bound;

    public RemoteStore(Context context, Executor workExecutor, Executor resultExecutor, boolean unused) {
        // Uses the application context, so the binding holds no activity.
        this.context = context.getApplicationContext();
        this.workExecutor = workExecutor;
        this.resultExecutor = resultExecutor;
    }

    public synchronized Task<ServiceStateSource> load() {
        // A pending or succeeded bind is shared; only a faulted one is retried, so one failed bind
        // doesn't fail every later load().
        if (bound != null && !bound.isFaulted()) return bound;
        TaskCompletionSource<ServiceStateSource> binding = new TaskCompletionSource<>();
        // Set before binding, so a bindService failure reaches the caller through the returned
        // task.
        bound = binding.getTask();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder of any other type counts as a bind failure.
                if (service instanceof ServiceStateSource) {
                    binding.trySetResult((ServiceStateSource) service);
                } else {
                    binding.trySetError(new ServiceBindException());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared on disconnect, so the next load() binds again.
                synchronized (RemoteStore.this) {
                    bound = null;
                }
            }
        };
        // false means the service could not be bound, and the task fails at once.
        if (!context.bindService(new Intent(context, AFVpnService.class), connection, Context.BIND_AUTO_CREATE)) {
            binding.trySetError(new ServiceBindException());
        }
        return bound;
    }
}
