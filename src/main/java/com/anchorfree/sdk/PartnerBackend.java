/*
 * Implements the SDK's Backend for the partner API through a ClientProvider built from the client
 * info and the prefs store. checkAccess and requestTraffic run as named steps through the
 * RetryRunner on the single-thread SDK executor, with the attempt count taken from cacheConfig and
 * the retry decision from retryHandler(). Most results reach their ResultCallback through
 * TaskCallbacks.a on the callbacks executor. fetch answers on whichever thread finishes the
 * provider call, and g answers at once on the caller's thread.
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.util.List;
import java.util.concurrent.Executor;

import account.LoginResult;
import account.TrafficInfo;
import api.CountriesListener;
import app.sdk.support.CountriesLoader;
import app.sdk.support.CredentialsLoader;
import app.sdk.support.CredentialsRequest;
import app.sdk.support.CredentialsTask;
import app.sdk.support.LocationLoader;
import app.sdk.support.LoginContinuation;
import app.sdk.support.LoginTokenSaver;
import app.sdk.support.MultiCallbackAdapter;
import app.sdk.support.NetworkErrorHandler;
import app.sdk.support.PartnerExceptionMapper;
import app.sdk.support.ProfileIterator;
import app.sdk.support.SingleThreadExecutorHolder;
import auth.AuthMethod;
import backend.ClientProvider;
import bolts.Task;
import cache.CacheConfig;
import callbacks.ResultCallback;
import config.Credentials;
import logging.Logger;
import model.ServerCountry;
import region.Country;
import remote.ConfigResponse;

/**
 * The partner backend: login, access, countries, locations, traffic and credentials for the
 * client. Requests run on the SDK's thread and are tried again as retryHandler() allows;
 * callbacks run on the callbacks executor.
 */
public class PartnerBackend implements app.sdk.support.Backend {
    public static final Logger LOG = new Logger("PartnerBackend");
    public final ClientInfo clientInfo;
    public final PrefsStore prefs;
    public final SdkEventBus bus;
    public final RetryRunner retryRunner = new RetryRunner(SingleThreadExecutorHolder.EXECUTOR);
    public final ClientProvider provider;
    public final CacheConfig cacheConfig = new CacheConfig(3);
    public final Executor callbacks;
    /**
     * In retryHandler() this handler is asked second, and only when the network handler has
     * already agreed to retry.
     */
    public final RetryRunner.RetryHandler refusalHandler = PartnerExceptionMapper.INSTANCE;

    public PartnerBackend(Context context, ClientInfo clientInfo, Executor callbacks) {
        this.clientInfo = clientInfo;
        prefs = new PrefsStoreImpl(context);
        // SdkCore must be constructed first: before that getInstance() returns null and this line
        // throws.
        bus = SdkCore.getInstance().bus;
        provider = new ClientProvider(clientInfo, prefs);
        this.callbacks = callbacks;
    }

    /** Network errors are tried again unless the host is unknown; backend refusals are not. */
    public RetryRunner.RetryHandler retryHandler() {
        // A new handler pair on each call; for example, a network "yes" followed by a mapper "no"
        // gives no retry.
        return new RetryRunner.BothHandlers(NetworkErrorHandler.DEFAULT_HANDLER, refusalHandler);
    }

    /** Whether a refusal is the given one, e.g. PARSE_EXCEPTION. */
    public static boolean isRefusal(PartnerApiException error, String content) {
        // Compares with equals on content, so content must not be null; an error whose content is
        // null gives false.
        return content.equals(error.getContent());
    }

    /** A login that succeeds posts the carrier's CarrierChangedEvent on the bus, then answers. */
    public void login(AuthMethod method, ResultCallback<LoginResult> callback) {
        // LoginContinuation receives this holder, and the two continuations below hang on its task
        // b().
        TaskCallbacks.b_2<LoginResult> login = new TaskCallbacks.b_2<>();
        // continueWithTask, unlike onSuccess, runs LoginContinuation even when LoginTokenSaver
        // fails, so it sees faulted tasks too.
        Task.forResult(null).onSuccess(new LoginTokenSaver(this, method))
                .continueWithTask(new LoginContinuation(this, method, new Bundle(), login));
        login.b().onSuccess(new CredentialsTask(this, 0));
        // Not chained after the CredentialsTask step, so the callback does not wait for it.
        login.b().continueWith(TaskCallbacks.a(callback), callbacks, null);
    }

    public void checkAccess(ResultCallback<Boolean> callback) {
        // "access" is the name that RetryRunner puts in its debug log for failed attempts.
        retryRunner.execute("access", new MultiCallbackAdapter(this), cacheConfig.get(), retryHandler()).continueWith(TaskCallbacks.a(callback), callbacks, null);
    }

    public void loadCountries(ResultCallback<List<ServerCountry>> callback) {
        // No executor is given, so CountriesLoader starts on the calling thread; this method does
        // not route the callback through the callbacks executor.
        Task.forResult(null).continueWithTask(new CountriesLoader(this, new CountriesListener("hydra"), callback));
    }

    public void loadLocations(ResultCallback<List<Country>> callback) {
        // Unlike loadCountries, the loader starts on the SDK's single-thread executor.
        Task.forResult(null).continueWithTask(new LocationLoader(this, callback), SingleThreadExecutorHolder.EXECUTOR);
    }

    public void requestTraffic(ResultCallback<TrafficInfo> callback) {
        // Each attempt is a GET of user/traffic, parsed as TrafficInfo and run through
        // ProfileIterator; failures are retried as retryHandler() allows.
        retryRunner.execute("traffic", new ProfileIterator(this, new i3.BackendGet("user/traffic", TrafficInfo.class)), cacheConfig.get(), retryHandler())
                .continueWith(TaskCallbacks.a(callback), callbacks, null);
    }

    /** The carrier's remote config: a 200 answer's body; a refusal or network error fails. */
    @Override
    public void fetch(ResultCallback<ConfigResponse> callback) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // The only query parameter is this client's carrier id.
        params.put("carrier", clientInfo.getCarrierId());
        // onSuccess runs only for a successful call, so the status is fixed at 200; a failed call
        // skips it and reaches the callback as an error.
        provider.call("config", "GET", params).onSuccess(body -> new ConfigResponse(body.getResult(), 200))
                .continueWith(TaskCallbacks.a(callback), tasks.TaskExecutors.IMMEDIATE, null);
    }

    /** Whether the user is logged in: an access token is kept. */
    @Override
    public void g(ResultCallback<Boolean> callback) {
        // Answers synchronously: true whenever a token is kept, with no request to the backend.
        callback.success(provider.token() != null);
    }

    public void credentials(CredentialsRequest request, ResultCallback<Credentials> callback) {
        // Same request path as HydraCredentialsSource.load, but the result goes to the callback on
        // the callbacks executor.
        Task.forResult(null).continueWithTask(new CredentialsLoader(this, request)).continueWith(TaskCallbacks.a(callback), callbacks, null);
    }
}
