/*
 * ProxyClient that sends requests through a proxy session created asynchronously. Construction and
 * reset both call initSession, which loads config from the ProxyContext's source, creates a
 * session with SessionCreator and passes it through GuardedContinuation. connectionFuture then
 * wraps that session in a SessionProxyClient through TunnelModelBuilder. Requests are chained onto
 * connectionFuture, so a call made before the session is ready waits for it. reset closes the
 * current session's file descriptors before starting a new session.
 */
package app.sdk.support;

import tasks.TaskExecutors;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;
import callbacks.ResultCallback;
import proxy.ProxyClient;
import proxy.SessionProxyClient;
import stream.EventStream;
import bolts.Task;
import tunnel.FileDescriptorHolder;

public class SessionManager implements ProxyClient, SessionProxyClient.Listener {

    public final Context context;
    public final ProxyContext factory;
    public final SessionProxyClient.Listener listener;
    /**
     * Always paired with connectionFuture, which is derived from it; the constructor and reset
     * assign both together.
     */
    public Task<ProxySession> sessionFuture;
    public Task<ProxyClient> connectionFuture;

    public SessionManager(Context context, ProxyContext factory, SessionProxyClient.Listener listener) {
        this.context = context;
        this.factory = factory;
        this.listener = listener;
        this.sessionFuture = initSession();
        connectionFuture = sessionFuture.continueWith(
                TunnelModelBuilder.INSTANCE,
                TaskExecutors.IMMEDIATE, null);
    }

    @Override
    public void reset() {
        // getResult does not wait, so when the current session is still being created no
        // descriptors are closed here.
        ProxySession session = sessionFuture.getResult();
        if (session != null) {
            FileDescriptorHolder holder = session.descriptorHolder;
            if (holder != null) {
                FileDescriptorHolder.LOGGER.debug(null, "Clearing allocated file descriptors");
                for (ParcelFileDescriptor descriptor : holder.descriptors) {
                    // A descriptor that fails to close is logged and the loop goes on, so one
                    // failure does not leave the rest open.
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        FileDescriptorHolder.LOGGER.error(e, "");
                    }
                }
                // Emptying the list after closing means the holder no longer lists descriptors
                // that are already closed.
                holder.descriptors.clear();
            }
        }
        // Requests chained before this point stay on the old connectionFuture; only later calls
        // use the new session.
        sessionFuture = initSession();
        connectionFuture = sessionFuture.continueWith(
                TunnelModelBuilder.INSTANCE,
                TaskExecutors.IMMEDIATE, null);
    }

    @Override
    public void sendRequest(String url, String method, Map<String, String> addHeaders,
                            ResultCallback<Response> callback) {
        // The returned task is dropped, so the caller learns the outcome only through the callback
        // once ProxyRequestTask runs after connectionFuture completes.
        connectionFuture.continueWith(
                new ProxyRequestTask(url, method, addHeaders, callback),
                TaskExecutors.IMMEDIATE,
                null
        );
    }

    @Override
    public void sendRequestAsync(String url, String method, Map<String, String> headers,
                                 ResultCallback<Response> callback) {
        // Same chaining as sendRequest, but the request is handled by AsyncProxyRequestTask.
        connectionFuture.continueWith(
                new AsyncProxyRequestTask(url, method, headers, callback),
                TaskExecutors.IMMEDIATE,
                null
        );
    }

    /**
     * Events delivered to this listener have no effect here.
     */
    @Override
    public void onEvent(EventStream.Event data) {

    }

    /**
     * continueWithTask lets SessionCreator return its own Task, which becomes part of this chain;
     * GuardedContinuation with this manager and kind 0 then produces the Task<ProxySession>
     * result.
     */
    public Task<ProxySession> initSession() {
        return factory.configSource.load()
                         .continueWithTask(
                            new SessionCreator(factory),
                            TaskExecutors.IMMEDIATE,
                            null
                          )
                          .continueWith(new GuardedContinuation(this, 0),
                          TaskExecutors.IMMEDIATE,
                          null);
    }
}
