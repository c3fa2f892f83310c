/*
 * Two continuations, chosen by type. Type 0 finishes a remote config fetch. A response with code
 * 200 is logged, serialized with repository.a.toJson and handed to the prefs editor with the
 * current time under carrier-keyed entries, and then an EmptyParcelable is posted. Any other
 * outcome falls back to the cached config or an empty placeholder. Other types show a
 * notification: they get or start a bind to SdkNotificationService and chain a
 * NotificationUpdateContinuation on that bind.
 */
package app.sdk.support;

import tasks.TaskExecutors;

import android.content.Intent;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SdkNotificationService;

import errors.ServiceBindException;
import logging.Logger;
import remote.ConfigResponse;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import java.util.Objects;

public final class ConfigTaskContinuation implements Continuation {
    public final int type;
    public final Object target;

    public ConfigTaskContinuation(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 0:
                RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.target;
                Objects.requireNonNull(remoteConfigLoader);
                ConfigResponse response = (ConfigResponse) task.getResult();

                // A non-null response whose code is not 200 counts as a failure. Example: code 500
                // takes the cache fallback and is not stored.
                if (response != null && response.code == 200) {
                    RemoteConfigLoader.LOG.debug(null, "loadConfig carrier: %s got config: %s", remoteConfigLoader.c, response.toString());
                    RemoteConfigRepository repository = remoteConfigLoader.d;
                    RemoteConfigRepository.LOG.debug(null, "Store carrier: %s config data: %s", repository.b, response.toString());
                    com.anchorfree.sdk.CarrierPrefs prefs = repository.c;
                    String carrierId = repository.b;
                    String json = repository.a.toJson(response);
                    String configKey = prefs.a(carrierId, "pref:config:remote");
                    com.anchorfree.sdk.PrefsStoreImpl.EditorImpl editor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) prefs.a.c();
                    // The JSON and the time use keys derived from the same carrier id.
                    // CachedConfigCallable later reads the time key to judge how old this entry
                    // is.
                    editor.c(configKey, json);
                    editor.b(prefs.a(carrierId, "pref:config:remote:time:"), System.currentTimeMillis());
                    editor.a();
                    // The post happens only on the success path, after the editor calls.
                    remoteConfigLoader.e.post(new EmptyParcelable());
                } else {
                    RemoteConfigLoader.LOG.debug(task.getError(), "loadConfig carrier: %s got config error %s", remoteConfigLoader.c, task.getError());
                    // On failure the task error is only logged, and the cached config is returned.
                    // Callers get a result instead of a faulted task.
                    response = remoteConfigLoader.d.b();
                    if (response == null) {
                        // With nothing cached, the result is an empty response with code 200, so
                        // this branch never returns null.
                        response = new ConfigResponse("", 200);
                    }
                }
                return response;
            default:
                com.anchorfree.sdk.VpnNotificationManager notificationHandler = (com.anchorfree.sdk.VpnNotificationManager) this.target;
                Objects.requireNonNull(notificationHandler);
                com.anchorfree.sdk.VpnNotificationManager.NotificationContent notification = (com.anchorfree.sdk.VpnNotificationManager.NotificationContent) task.getResult();
                notificationHandler.a.debug(null, "Got notification UI: %s", notification);
                NotificationServiceBinder binder = notificationHandler.e;
                Task serviceTask;
                // Binds the notification service on first use, otherwise reuses the pending bind task.
                obtainServiceTask:
                {
                    // A null bindSource means no bind was started yet or the last one failed.
                    // Later calls reuse the same TaskCompletionSource, so all notifications wait
                    // on one bind.
                    if (binder.bindSource == null) {
                        Logger serviceLogger = NotificationServiceBinder.LOGGER;
                        serviceLogger.debug(null, "bindService is null");
                        binder.bindSource = new TaskCompletionSource();
                        binder.connection = binder.new Connection(null);
                        Intent intent = new Intent(binder.context, SdkNotificationService.class);
                        // If bindService returns false, bindSource goes back to null so the next
                        // notification tries again. This call gets a task failed with
                        // ServiceBindException.
                        if (!binder.context.bindService(intent, binder.connection, 1)) {
                            binder.bindSource = null;
                            serviceLogger.debug(null, "return task with error");
                            serviceTask = Task.forError(new ServiceBindException());
                            break obtainServiceTask;
                        }
                    }
                    Logger serviceLogger = NotificationServiceBinder.LOGGER;
                    Task pending = binder.bindSource.getTask();
                    serviceLogger.debug(null, "return service task %s result: %s error: %s", pending, pending.getResult(), binder.bindSource.getTask().getError());
                    serviceTask = binder.bindSource.getTask();
                }
                // The update runs immediately whether the bind succeeded or failed. This
                // continuation returns null without waiting for it.
                serviceTask.continueWith(new NotificationUpdateContinuation(notificationHandler, notification), TaskExecutors.IMMEDIATE, null);
                return null;
        }
    }
}
