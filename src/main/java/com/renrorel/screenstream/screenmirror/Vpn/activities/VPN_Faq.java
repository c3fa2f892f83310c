/*
 * Shows a static FAQ layout whose only behavior is the close button, handled by a
 * FaqCloseClickListener given this activity.
 */
package com.renrorel.screenstream.screenmirror.Vpn.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.FaqCloseClickListener;

public class VPN_Faq extends AppCompatActivity {


    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vvvas_vpn_activity_faq);

        ((ImageView) findViewById(R.id.finish_activity)).setOnClickListener(new FaqCloseClickListener(this));

    }
}
