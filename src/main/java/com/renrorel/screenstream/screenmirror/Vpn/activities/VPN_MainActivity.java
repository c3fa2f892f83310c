/*
 * Main VPN control screen: it implements VPN_UIActivity's connect, disconnect, login, IP,
 * premium-check and account hooks against the VpnSdk backend, and receives traffic and state
 * updates from SdkCore. onStart adds this activity to SdkCore's state and traffic listener lists
 * under their locks, and onStop removes it, so updates arrive only while the screen is started.
 * Connecting first checks access through checkPremium, then starts a session with a fixed
 * transport list, a domain rule and a location taken from AdManager.countryCode or the user's
 * pick. The server pick returns through onActivityResult with request code 3000, and failures from
 * each path become short messages through showError.
 */
package com.renrorel.screenstream.screenmirror.Vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.sdk.SdkCore;
import com.anchorfree.sdk.ServiceAccess;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;

import account.LoginResult;
import account.TrafficInfo;

import auth.AuthMethod;

import callbacks.ReconnectStateCallback;

import errors.NetworkException;
import errors.PermissionCanceledException;
import errors.PermissionRevokedException;
import errors.VpnError;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;

import callbacks.ResultCallback;
import callbacks.TrafficListener;
import callbacks.CompletableCallback;
import callbacks.VpnStateListener;

import model.ServerCountry;

import region.Country;

import rules.TrafficRule;

import app.sdk.support.CarrierCheckContinuation;
import app.sdk.support.ServiceEventListener;
import sdk.VpnControl;
import sdk.VpnSdk;

import app.transport.VpnState;


import tasks.IgnoreResultContinuation;
import remote.RemoteStore;

import transport.TransportError;

import util.TrafficFormatter;

import app.ads.promo.AdManager;
import navigation.StartupNavigation;

public class VPN_MainActivity extends VPN_UIActivity implements TrafficListener, VpnStateListener {

    /**
     * Country code picked in the server list and saved as selected_country; connect uses it only
     * when AdManager.countryCode is empty, and getIp returns it while the VPN is not connected.
     */
    public String selectedCountry = "";
    public String defaultIp = "00.000.000.00";
    /**
     * Two-press exit flag: the first back press sets it and a task 2000 ms later clears it, so
     * only a second press inside that window calls finishAffinity.
     */
    public boolean exitPending = false;

    @Override
    public void onTrafficUpdate(long tx, long rx) {
        // updateUI runs on every traffic tick, before the counters are refreshed.
        updateUI();
        // Received bytes fill the download label and sent bytes the upload label; both are
        // formatted with the same false flag.
        final String downloadSpeed = TrafficFormatter.formatBytes(rx, false);
        final String uploadSpeed = TrafficFormatter.formatBytes(tx, false);
        downloadTrafficText.setText(downloadSpeed);
        uploadTrafficText.setText(uploadSpeed);
    }

    @Override
    public void loginAnonymously() {
        // Logs in with the "anonymous" auth method; both outcomes refresh the UI, and only a
        // failure also reports an error.
        AuthMethod authMethod = new AuthMethod("anonymous");
        VpnSdk.getInstance().backend().login(authMethod, new ResultCallback<LoginResult>() {
            @Override
            public void success(LoginResult result) {
                updateUI();
            }

            @Override
            public void failure(VpnError t) {
                updateUI();
                showError(t);
            }

        });
    }


    /**
     * Turns errors into user messages: network errors first, then VPN errors by subclass, with
     * TransportError codes 181 (lost connection) and 191 (traffic exceeded) singled out, then
     * partner API content strings. A VpnError of any other subclass, and any throwable outside
     * these three families, shows nothing.
     */
    public void showError(Throwable t) {
        // Tested first, so a NetworkException gets the connection message ahead of the later
        // branches.
        if (t instanceof NetworkException) {
            showMessage("Check internet connection");
        } else if (t instanceof VpnError) {
            String errorMessage;
            if (t instanceof PermissionRevokedException) {
                errorMessage = "User revoked vpn permissions";
            } else if (t instanceof PermissionCanceledException) {
                errorMessage = "User canceled to grant vpn permissions";
            } else if (t instanceof TransportError) {
                switch (((TransportError) t).code) {
                    case 181:
                        errorMessage =  "Connection with vpn server was lost";
                        break;
                    case 191:
                        errorMessage = "Client traffic exceeded";
                        break;
                    default:
                        errorMessage = "Error in VPN transport";
                }
            } else {
                return;
            }
            showMessage(errorMessage);
        } else if (t instanceof PartnerApiException) {
            String content = ((PartnerApiException) t).getContent();
            String errorMessage;
            // Content strings other than the two listed fall through to the generic message.
            switch (content) {
                case "TRAFFIC_EXCEED":
                    errorMessage = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    errorMessage = "User unauthorized";
                    break;
                default:
                    errorMessage = "Other error. Check PartnerApiException constants";
            }
            showMessage(errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 matches the request code onConnectClicked uses to open VPN_ServerActivity; a
        // cancelled pick or any other request is ignored.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            Bundle data1 = data.getBundleExtra("Bundle");
            // The picked server arrives as JSON under Country_data inside the Bundle extra and is
            // parsed by Gson into a ServerCountry.
            ServerCountry server = new Gson().fromJson(data1.getString("Country_data"), ServerCountry.class);
            Objects.toString(server.country);
            Objects.toString(server.country);
            Country selectedCountry = server.country;
            // A free server is saved and the current VPN state goes to a ReconnectStateCallback; a
            // premium server opens the premium screen instead and leaves the previous selection in
            // place.
            if (!server.premium) {
                this.selectedCountry = selectedCountry.getCode();
                vpnPrefs.editor.putString("selected_country", this.selectedCountry).commit();
                vpnPrefs.editor.commit();
                updateUI();
                VpnSdk.getVpnState(new ReconnectStateCallback(this));
            } else {
                startActivity(new Intent(this, VPN_GetPremiumActivity.class));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SdkCore sdkCore = SdkCore.getInstance();
        // These listener lists are shared with SdkCore, so each add and remove synchronizes on the
        // list itself.
        synchronized (sdkCore.stateListeners) {
            sdkCore.stateListeners.add(this);
        }
        // Wait for the SDK service task, then hand the result back to this activity
        ServiceAccess serviceHolder = sdkCore.service;
        com.anchorfree.sdk.TaskCallbacks.TaskCallback completion = new com.anchorfree.sdk.TaskCallbacks.TaskCallback<>();
        RemoteStore runner = serviceHolder.store;
        // The store load runs on its work executor with its result discarded, then completion is
        // settled on the result executor; only after that does CarrierCheckContinuation run on the
        // main thread with this activity and the value 2.
        runner.load().continueWithTask(IgnoreResultContinuation.INSTANCE, runner.workExecutor, null)
                .continueWith(com.anchorfree.sdk.TaskCallbacks.a(completion), runner.resultExecutor, null);
        completion.c().continueWith(new CarrierCheckContinuation(this, 2), SdkCore.mainThread, null);
        SdkCore sdkCoreAgain = SdkCore.getInstance();
        synchronized (sdkCoreAgain.trafficListeners) {
            sdkCoreAgain.trafficListeners.add(this);
        }
        VpnSdk.getVpnState(new ServiceEventListener(this));

    }

    @Override
    public void onStop() {
        super.onStop();
        SdkCore sdkCore = SdkCore.getInstance();
        // Each removal mirrors a registration made in onStart, so no traffic or state callbacks
        // reach a stopped activity.
        synchronized (sdkCore.trafficListeners) {
            sdkCore.trafficListeners.remove(this);
        }
        SdkCore sdkCoreAgain = SdkCore.getInstance();
        synchronized (sdkCoreAgain.stateListeners) {
            sdkCoreAgain.stateListeners.remove(this);
        }
    }

    @Override
    public void fetchAccountInfo() {
        VpnSdk.getInstance().backend().requestTraffic(new ResultCallback<TrafficInfo>() {
            @Override
            public void success(TrafficInfo result) {
                // Only limited accounts format their used and limit values; an unlimited account
                // does nothing on success.
                if (!result.isUnlimited()) {
                    TrafficFormatter.formatTraffic(result.getTrafficUsed());
                    TrafficFormatter.formatTraffic(result.getTrafficLimit());
                }

            }

            @Override
            public void failure(VpnError t) {
                updateUI();
                showError(t);
            }

        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onConnectClicked() {
        // When the access check succeeds, true opens the server list for result 3000 and false
        // sends the user to the start screen after an ad; a failed check does nothing.
        ResultCallback<Boolean> callback;
        callback = new ResultCallback<Boolean>() {
            @Override
            public void success(final Boolean result) {
                if (result) {
                    startActivityForResult(new Intent(VPN_MainActivity.this, VPN_ServerActivity.class), 3000);

                } else {
                    StartupNavigation.openStartScreenAfterAd(VPN_MainActivity.this);
                }
            }

            @Override
            public void failure(VpnError t) {
            }
        };
        checkPremium(callback);

    }

    @Override
    public void connect() {
        ResultCallback<Boolean> callback;
        // Both branches build the same session and differ only in location: an empty
        // AdManager.countryCode falls back to selectedCountry, otherwise the ad manager's code is
        // used.
        if (AdManager.countryCode.equals("")) {
            callback = new ResultCallback<Boolean>() {
                @Override
                public void success(final Boolean result) {
                    if (result) {
                        List<String> transports = new ArrayList<>();
                        transports.add("hydra");
                        transports.add("openvpn_tcp");
                        transports.add("openvpn_udp");
                        final LinkedList<String> domains = new LinkedList<>();
                        domains.add("*facebook.com");
                        domains.add("*wtfismyip.com");
                        VpnControl vpnClient = VpnSdk.getInstance().vpn();
                        SessionConfig.Builder builder = new SessionConfig.Builder();
                        builder.reason = "m_ui";
                        // Clearing first means the session offers exactly hydra, openvpn_tcp and
                        // openvpn_udp, whatever the builder held before; hydra is then set as the
                        // transport.
                        builder.transports.clear();
                        builder.transports.addAll(transports);
                        builder.withLocation(selectedCountry);
                        builder.transport = "hydra";
                        // A traffic rule built from the two wildcard domains is attached to the
                        // session, and ConnectCompletionCallback receives the result of start.
                        TrafficRule domainFilter = TrafficRule.Builder.create().forDomains(domains);
                        builder.rules.add(domainFilter);
                        SessionConfig config = builder.build();

                        ((com.anchorfree.sdk.SdkVpnControl) vpnClient).start(config, new ConnectCompletionCallback(VPN_MainActivity.this));

                    }
                }

                // A failed access check ends here, with no connection attempt and no message.
                @Override
                public void failure(VpnError t) {
                }
            };

        } else {
            callback = new ResultCallback<Boolean>() {
                @Override
                public void success(final Boolean result) {
                    if (result) {

                        List<String> transports = new ArrayList<>();
                        transports.add("hydra");
                        transports.add("openvpn_tcp");
                        transports.add("openvpn_udp");
                        final LinkedList<String> domains = new LinkedList<>();
                        domains.add("*facebook.com");
                        domains.add("*wtfismyip.com");
                        VpnControl vpnClient = VpnSdk.getInstance().vpn();
                        SessionConfig.Builder builder = new SessionConfig.Builder();
                        builder.reason = "m_ui";
                        builder.transports.clear();
                        builder.transports.addAll(transports);
                        builder.withLocation(AdManager.countryCode);
                        builder.transport = "hydra";
                        TrafficRule domainFilter = TrafficRule.Builder.create().forDomains(domains);
                        builder.rules.add(domainFilter);
                        SessionConfig config = builder.build();

                        ((com.anchorfree.sdk.SdkVpnControl) vpnClient).start(config, new ConnectCompletionCallback(VPN_MainActivity.this));

                    }
                }

                @Override
                public void failure(VpnError t) {
                }
            };

        }
        checkPremium(callback);
    }

    @Override
    public void disconnect() {
        // Stops with reason m_ui, the same tag the connect sessions carry; on success the
        // disconnected state is shown and the start screen opens after an ad, while errors refresh
        // the UI and show a message.
        VpnControl vpnClient = VpnSdk.getInstance().vpn();
        CompletableCallback listener = new CompletableCallback() {
            @Override
            public void complete() {
                showDisconnected();
                StartupNavigation.openStartScreenAfterAd(VPN_MainActivity.this);
            }

            @Override
            public void error(VpnError t) {
                updateUI();
                showError(t);
            }
        };

        ((com.anchorfree.sdk.SdkVpnControl) vpnClient).stop("m_ui", listener);
    }

    @Override
    public void getIp(final ResultCallback<String> callback) {
        // While connected, the address comes from the current session through CurrentIpCallback on
        // the main thread; in any other state the callback receives selectedCountry.
        VpnSdk.getVpnState(new ResultCallback<VpnState>() {
            @Override
            public void success(VpnState result) {
                if (result == VpnState.CONNECTED) {
                    CurrentIpCallback ipListener = new CurrentIpCallback(callback);
                    SdkCore.getInstance().session().continueWith(com.anchorfree.sdk.TaskCallbacks.a(ipListener), SdkCore.mainThread, null);
                } else {
                    callback.success(selectedCountry);
                }
            }

            @Override
            public void failure(VpnError t) {
                callback.failure(t);
            }
        });
    }

    @Override
    public void isConnected(final ResultCallback<Boolean> callback) {
        // A failed state query is reported as success with false, so callers never receive a
        // failure from this method.
        VpnSdk.getVpnState(new ResultCallback<VpnState>() {
            @Override
            public void success(VpnState response) {
                callback.success(response == VpnState.CONNECTED);
            }

            @Override
            public void failure(VpnError t) {
                callback.success(Boolean.valueOf(false));
            }
        });
    }

    @Override
    public void checkPremium(ResultCallback<Boolean> callback) {
        // Delegates to the backend access check; both connect and onConnectClicked act on its
        // Boolean result.
        VpnSdk.getInstance().backend().checkAccess(callback);
    }

    @Override
    public void onStateChanged(VpnState state) {
        updateUI();
    }

    @Override
    public void onBackPressed() {
        // With bannerFrequency 1, back opens BackActivity and finishes; any other value uses the
        // double-press exit. Example: a press at 0 ms shows the toast, a press at 1500 ms exits
        // the task, while a press at 2500 ms counts as a first press again.
        switch (AdManager.bannerFrequency) {
            case 1:
                startActivity(new Intent(this, BackActivity.class));
                finish();
                break;
            default:
                if (exitPending) {

                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity.
                    finishAffinity();

                } else {
                    exitPending = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {

                        @Override

                        public void run() {

                            exitPending = false;

                        }

                    }, 2000);

                }
                break;
        }
    }

    @Override
    public void onError(VpnError error) {
        // SDK error events get the same refresh-and-message handling as failures from login,
        // account info and disconnect.
        updateUI();
        showError(error);
    }
}
