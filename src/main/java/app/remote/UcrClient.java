/*
 * Client side of the remote service. Construction binds through ServiceBinder and registers this
 * client's id and config. Each runRequest binds again and sends one event. Continuations for both
 * run one at a time on this client's single-thread executor.
 */
package app.remote;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import binding.ServiceBinder;
import com.google.gson.Gson;

public class UcrClient {

    public static Map<String, UcrClient> instances;

    public final String clientId;

    public final Executor executor = Executors.newSingleThreadExecutor();

    public final Gson gson;

    public final ServiceBinder settings;

    static {
        // Reading the singleton forces its class initialization first.
        instances = new HashMap<>();
    }

    public interface ResponseListener {

        void onResult(Bundle bundle);
    }

    public UcrClient(Context context, String clientId, ServiceConfig params) {
        // Holds the application context so the binder does not keep a shorter-lived one.
        context = context.getApplicationContext();
        this.clientId = clientId;
        this.gson = new Gson();
        this.settings = new ServiceBinder(context);
        this.settings.connector.connect(context).continueWith(new BindingCallbackTask(this, clientId, params), this.executor, null);
    }

    public void runRequest(String action, Bundle extras, String category, ResponseListener callback) {
        this.settings.connector.connect(this.settings.context).continueWith(new ConnectTask(this, action, extras, category, callback), this.executor, null);
    }
}
