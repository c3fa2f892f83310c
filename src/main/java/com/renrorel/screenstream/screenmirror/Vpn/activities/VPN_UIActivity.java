/*
 * Binds the VPN screen's views once in onCreate and keeps them in public fields that updateUI,
 * showDisconnected and subclasses write to. A tap on the connect button first asks the subclass
 * whether the VPN is connected, then calls disconnect or onConnectClicked. updateUI reads the SDK
 * state asynchronously and fetches the address only while connected; subclasses supply every VPN
 * operation.
 */
package com.renrorel.screenstream.screenmirror.Vpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.screenstream.screenmirror.R;

import app.transport.VpnState;
import callbacks.ResultCallback;
import errors.VpnError;
import sdk.VpnSdk;
import storage.VpnPreferences;

/**
 * The VPN screen's views and their updates: the state, the connect button, the server address and
 * the traffic. It logs in when it opens; what the buttons do is the subclass's.
 */
public abstract class VPN_UIActivity extends AppCompatActivity implements View.OnClickListener {
    public VpnPreferences vpnPrefs;
    public TextView stateText;
    public TextView connectButton;
    public TextView ipText;
    public TextView downloadTrafficText;
    public TextView uploadTrafficText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null
        // and the later setText calls throw.
        setContentView(R.layout.vvvas_vpn_activity_main);
        vpnPrefs = new VpnPreferences(this);
        stateText = findViewById(R.id.connection_state);
        connectButton = findViewById(R.id.connect_btn);
        ipText = findViewById(R.id.server_ip);
        downloadTrafficText = findViewById(R.id.traffic_download);
        uploadTrafficText = findViewById(R.id.traffic_upload);
        // What a tap does is decided at tap time by the subclass's isConnected, not by the
        // button's label, so a stale label still toggles the right way; a failed check only shows
        // the error's message as a toast.
        connectButton.setOnClickListener(view -> isConnected(new ResultCallback<Boolean>() {
            @Override
            public void success(Boolean connected) {
                if (connected) {
                    disconnect();
                } else {
                    onConnectClicked();
                }
            }

            @Override
            public void failure(VpnError error) {
                showMessage(error.getMessage());
            }
        }));
        findViewById(R.id.vpn_faq).setOnClickListener(view -> startActivity(new Intent(this, VPN_Faq.class)));
        // Login runs last, after every view field is set, so the subclass's login can rely on
        // them.
        loginAnonymously();
    }

    /** Shows the VPN's state, and the server address while connected. */
    public void updateUI() {
        VpnSdk.getVpnState(new ResultCallback<VpnState>() {
            @Override
            public void success(VpnState state) {
                stateText.setText(state.name());
                // Every state other than CONNECTED shows "Connect".
                connectButton.setText(state == VpnState.CONNECTED ? "Disconnect" : "Connect");
                // Outside CONNECTED the address is cleared and not fetched, so an earlier address
                // is not left showing once updateUI runs.
                if (state != VpnState.CONNECTED) {
                    ipText.setText("");
                    return;
                }
                getIp(new ResultCallback<String>() {
                    @Override
                    public void success(String ip) {
                        ipText.setText(ip);
                    }

                    @Override
                    public void failure(VpnError error) {
                        ipText.setText("");
                    }
                });
            }

            @Override
            public void failure(VpnError error) {
                // When the state can't be read, the label falls back to IDLE, but the button and
                // the address keep their last text.
                stateText.setText(VpnState.IDLE.name());
            }
        });
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets every view to the idle look without asking the SDK, including the traffic counters
     * that updateUI never touches.
     */
    public void showDisconnected() {
        stateText.setText(VpnState.IDLE.name());
        connectButton.setText("Connect");
        ipText.setText("");
        downloadTrafficText.setText("");
        uploadTrafficText.setText("");
    }

    public abstract void loginAnonymously();

    public abstract void fetchAccountInfo();

    public abstract void onConnectClicked();

    public abstract void connect();

    public abstract void disconnect();

    public abstract void getIp(ResultCallback<String> callback);

    public abstract void isConnected(ResultCallback<Boolean> callback);

    public abstract void checkPremium(ResultCallback<Boolean> callback);
}
