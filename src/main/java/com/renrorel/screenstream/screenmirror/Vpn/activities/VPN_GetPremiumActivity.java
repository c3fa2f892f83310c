/*
 * Premium offer screen that wires the close button, then reads a license key and three per-plan
 * feature strings from VpnPreferences and records the premium flag as false. Each getString passes
 * the field's current value as its default, and the fields start uninitialized, so a missing entry
 * leaves its field null. The three plan layouts and their cost labels are looked up, and the
 * feature strings are gathered in plan order, within onCreate.
 */
package com.renrorel.screenstream.screenmirror.Vpn.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrorel.screenstream.screenmirror.R;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.FaqCloseClickListener;

import storage.VpnPreferences;

import java.util.ArrayList;
import java.util.List;

public class VPN_GetPremiumActivity extends AppCompatActivity {
    /**
     * Created in onCreate; its preferences and editor members are used directly for all reads and
     * writes on this screen.
     */
    public VpnPreferences prefs;
    public String licenseKey;
    public String oneMonthFeature;
    public String sixMonthFeature;
    public String yearFeature;


    @Override
    public void onBackPressed() {
        // Back goes through the back-press dispatcher instead of the default behavior.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vvvas_vpn_activity_get_premium);

        ((ImageView) findViewById(R.id.finish_activity)).setOnClickListener(new FaqCloseClickListener(this));
        prefs = new VpnPreferences(this);
        LinearLayout oneMonthMainLayout = findViewById(R.id.one_month_layout);
        LinearLayout sixMonthsMainLayout = findViewById(R.id.six_months_layout);
        LinearLayout twelveMonthsMainLayout = findViewById(R.id.twelve_months_layout);
        TextView oneMonthTxt = findViewById(R.id.one_month_sub_cost);
        TextView sixMonthsTxt = findViewById(R.id.six_months_sub_cost);
        TextView twelveMonthsTxt = findViewById(R.id.one_year_sub_cost);
        // The license key string itself serves as the preference key; the current value is the default
        licenseKey = prefs.preferences.getString("MIIBIjANBgkqhkiG9w0PSXASJTWIID7CADDJGkWVUPBSx0fPSR/3jHeF/DAhe5/0MdLhhrqVeKjjaRNpn4ERrCuJO34abx3Vss44Vfdnr1GhvqKtC+U0k4SNirtwXyo8ROERnPlPqcCwnQwALkG9nwlFSLSRoSgZFIrLiCAWGii9XegXWnzj8aTWACN9O+OzqHqKE0lnOQatGjxqQoFcNDUwKW/LTJLAUFN74dF7ljxkeQSsk+hXWq4+Ib8C/urgFxw7ah0CUAeUv5L1YJX6xFCWnmQ7spbExSOD+0SYvJhUk8XaRci5m0zNkOsJMTrQ7lSVTRSQt45NfA6RqcQ+AnVdBs5hpSR5uFKVmjpsGnq9t3Tj7zccaA50cxFAnzJfgfJYHFMD",
                licenseKey);
        oneMonthFeature = prefs.preferences.getString("oll_feature_for_onemonth", oneMonthFeature);
        sixMonthFeature = prefs.preferences.getString("oll_feature_for_sixmonth", sixMonthFeature);
        yearFeature = prefs.preferences.getString("oll_feature_for_year", yearFeature);
        // Feature list order follows the plans: index 0 is one month, 1 is six months, 2 is one
        // year.
        List<LinearLayout> subscriptinLayoutList = new ArrayList<>();
        List<TextView> subcriptinCostList = new ArrayList<>();
        List<String> featureList = new ArrayList<>();
        featureList.add(oneMonthFeature);
        featureList.add(sixMonthFeature);
        featureList.add(yearFeature);
        // Each time this screen is created, primium_state is written as false and committed
        // synchronously.
        prefs.editor.putBoolean("primium_state", false).commit();
        prefs.editor.commit();


    }

}
