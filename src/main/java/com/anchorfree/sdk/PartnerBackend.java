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
 * client (a). Requests run on the SDK's thread and are tried again as j() allows; callbacks run
 * on h.
 */
public class PartnerBackend implements app.sdk.support.Backend {
    public static final Logger j = new Logger("PartnerBackend");
    public final ClientInfo a;
    public final PrefsStore c;
    public final SdkEventBus e;
    public final RetryRunner d = new RetryRunner(SingleThreadExecutorHolder.EXECUTOR);
    public final ClientProvider f;
    public final CacheConfig g = new CacheConfig(3);
    public final Executor h;
    public final RetryRunner.RetryHandler i = PartnerExceptionMapper.INSTANCE;

    public PartnerBackend(Context context, ClientInfo clientInfo, Executor callbacks) {
        a = clientInfo;
        c = new PrefsStoreImpl(context);
        e = SdkCore.c().e;
        f = new ClientProvider(clientInfo, c);
        h = callbacks;
    }

    /** Network errors are tried again unless the host is unknown; backend refusals are not. */
    public RetryRunner.RetryHandler j() {
        return new RetryRunner.BothHandlers(NetworkErrorHandler.DEFAULT_HANDLER, i);
    }

    /** Whether a refusal is the given one, e.g. PARSE_EXCEPTION. */
    public static boolean h(PartnerApiException error, String content) {
        return content.equals(error.getContent());
    }

    /** A login that succeeds posts the carrier's CarrierChangedEvent on the bus, then answers. */
    public void login(AuthMethod method, ResultCallback<LoginResult> callback) {
        TaskCallbacks.b_2<LoginResult> login = new TaskCallbacks.b_2<>();
        Task.forResult(null).onSuccess(new LoginTokenSaver(this, method))
                .continueWithTask(new LoginContinuation(this, method, new Bundle(), login));
        login.b().onSuccess(new CredentialsTask(this, 0));
        login.b().continueWith(TaskCallbacks.a(callback), h, null);
    }

    public void checkAccess(ResultCallback<Boolean> callback) {
        d.execute("access", new MultiCallbackAdapter(this), g.get(), j()).continueWith(TaskCallbacks.a(callback), h, null);
    }

    public void loadCountries(ResultCallback<List<ServerCountry>> callback) {
        Task.forResult(null).continueWithTask(new CountriesLoader(this, new CountriesListener("hydra"), callback));
    }

    public void loadLocations(ResultCallback<List<Country>> callback) {
        Task.forResult(null).continueWithTask(new LocationLoader(this, callback), SingleThreadExecutorHolder.EXECUTOR);
    }

    public void requestTraffic(ResultCallback<TrafficInfo> callback) {
        d.execute("traffic", new ProfileIterator(this, new i3.BackendGet("user/traffic", TrafficInfo.class)), g.get(), j())
                .continueWith(TaskCallbacks.a(callback), h, null);
    }

    /** The carrier's remote config: a 200 answer's body; a refusal or network error fails. */
    @Override
    public void fetch(ResultCallback<ConfigResponse> callback) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("carrier", a.getCarrierId());
        f.call("config", "GET", params).onSuccess(body -> new ConfigResponse(body.getResult(), 200))
                .continueWith(TaskCallbacks.a(callback), tasks.TaskExecutors.IMMEDIATE, null);
    }

    /** Whether the user is logged in: an access token is kept. */
    @Override
    public void g(ResultCallback<Boolean> callback) {
        callback.success(f.token() != null);
    }

    public void credentials(CredentialsRequest request, ResultCallback<Credentials> callback) {
        Task.forResult(null).continueWithTask(new CredentialsLoader(this, request)).continueWith(TaskCallbacks.a(callback), h, null);
    }
}
