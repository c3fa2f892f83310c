/*
 * Exit screen built in code with a centered thank-you label. After two seconds on the main thread
 * it calls finishAffinity, which closes this activity and those below it with the same affinity.
 */
package com.renrorel.screenstream.screenmirror.SplashExit.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The exit screen: thanks the user, then closes the app.
 */
public class ThankYouActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView thanks = new TextView(this);
        thanks.setText("Thank you for using Screen Mirror");
        thanks.setGravity(Gravity.CENTER);
        setContentView(thanks);
        new Handler(Looper.getMainLooper()).postDelayed(this::finishAffinity, 2000);
    }
}
