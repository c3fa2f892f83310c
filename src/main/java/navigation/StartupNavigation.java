/*
 * Chooses the screen that follows startup. openStartScreen checks three AdManager flags in a fixed
 * order: the first flag equal to 1 whose first-launch key in the "intro_slider-welcome"
 * preferences is still true opens its screen, and HomeActivity is opened when none match. Every
 * one of those paths finishes the calling activity. openStartScreenAfterAd runs the same chain
 * inside an interstitial's completion callback. routeByTimeWindow uses the current hour to choose
 * between a VPN state check, direct routing and routing after an ad, and the permission helpers
 * gather missing storage permissions and request them with code 124.
 */
package navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.renrorel.screenstream.screenmirror.HomeActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.Activity.MainActivity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreen2Activity;
import com.renrorel.screenstream.screenmirror.SplashExit.ExtraScreen.ExtraScreenActivity;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sdk.VpnSdk;

import app.ads.promo.AdManager;
import app.ads.promo.AdCompletionCallback;

public class StartupNavigation {

    public static void openStartScreen(Activity activity) {
        // Order matters: when several flags are 1, the earliest one whose key is still true wins.
        if (AdManager.splashFrequency == 1) {

            SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
            // A missing key defaults to true, so the screen opens while nothing has stored false;
            // this class only reads these keys.
            if (prefs.getBoolean("IsFirstTimeLaunch_start", true)) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing removes the launching activity, so Back does not return to it.
                activity.finish();
                return;
            }
        }
        if (AdManager.rewardEnabled == 1) {

            SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
            if (prefs.getBoolean("IsFirstTimeLaunch_extra1", true)) {
                Intent intent = new Intent(activity, ExtraScreenActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
        if (AdManager.nativeFallbackEnabled == 1) {

            SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
            if (prefs.getBoolean("IsFirstTimeLaunch_extra2", true)) {
                Intent intent = new Intent(activity, ExtraScreen2Activity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
// Launch the main home activity.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Below API 23, or when the permission is already granted, this adds nothing and returns true.
     * Otherwise it appends the permission and returns shouldShowRequestPermissionRationale, which
     * is false on a first request or after "don't ask again".
     */
    public static boolean requestPermissionIfNeeded(Activity activity, List<String> permissionsNeeded, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(permission);
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    public static void openStartScreenAfterAd(Activity activity) {
        // The callback repeats the openStartScreen chain, so both entry points reach the same
        // screens; AdManager.splashEnabled is passed straight through to tryShowInterstitial.
        AdManager.getInstance(activity).tryShowInterstitial(activity, new AdCompletionCallback() {
            @Override
            public void onComplete() {
                if (AdManager.splashFrequency == 1) {

                    SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                    if (prefs.getBoolean("IsFirstTimeLaunch_start", true)) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                }
                if (AdManager.rewardEnabled == 1) {

                    SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                    if (prefs.getBoolean("IsFirstTimeLaunch_extra1", true)) {
                        Intent intent = new Intent(activity, ExtraScreenActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                }
                if (AdManager.nativeFallbackEnabled == 1) {

                    SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                    if (prefs.getBoolean("IsFirstTimeLaunch_extra2", true)) {
                        Intent intent = new Intent(activity, ExtraScreen2Activity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                }
// Launch the main home activity.
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }, AdManager.splashEnabled);
    }

    /**
     * Returns true when nothing needs requesting. It returns false after starting a request, whose
     * answer comes back through the activity's permission result with request code 124.
     */
    public static boolean requestStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            ArrayList<String> permissionssNeeded = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();

            if (!requestPermissionIfNeeded(activity, permissionsToRequest, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionssNeeded.add("Read Storage");
            }

            if (!requestPermissionIfNeeded(activity, permissionsToRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionssNeeded.add("Write Storage");
            }

            if (permissionsToRequest.size() > 0) {
                activity.requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);
                return false;
            }
        }
        return true;
    }

    /**
     * Times are parsed as hour of day only, one or two digits such as "9" or "09".
     * When off is not after on, the window wraps past midnight: on "22" and off "06" include "23"
     * and "03". Both ends are inclusive.
     */
    public static void routeByTimeWindow(String onTime, String offTime, String currentTime, Activity activity) {
        // Pattern "H" reads only the hour, 0 to 23; a string that does not parse throws
        // DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("H", Locale.US);
        LocalTime on = LocalTime.parse(onTime, formatter);
        LocalTime off = LocalTime.parse(offTime, formatter);
        LocalTime current = LocalTime.parse(currentTime, formatter);

        // Example: on 9, off 17, current 17 falls in the first branch and counts as inside because
        // both ends are inclusive. With on and off both 8, the wrapping branch applies and every
        // hour counts as inside, since each hour is after, before or equal to 8.
        boolean isWithinTimeSpan = off.isAfter(on)
                ? ((on.isBefore(current) || on.equals(current)) && (off.isAfter(current) || off.equals(current)))
                : (current.isAfter(on) || current.isBefore(off) || current.equals(on) || current.equals(off));

        // Inside the window, exitFrequency 1 leads to the VPN check, otherwise moreAppsFrequency 1
        // leads to direct routing. Outside the window, only moreAppsFrequency 1 leads to direct
        // routing, and every remaining case shows an ad first.
        if (isWithinTimeSpan) {
            if (AdManager.exitFrequency == 1) {
                // The VPN state arrives later in VpnRouteHandler, so this method returns without
                // navigating.
                VpnSdk.getVpnState(new VpnRouteHandler(activity));
                return;
            } else if (AdManager.moreAppsFrequency == 1) {
                openStartScreen(activity);
                return;
            }
        } else if (AdManager.moreAppsFrequency == 1) {
            openStartScreen(activity);
            return;
        }

        openStartScreenAfterAd(activity);
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network; a network that is still connecting counts as
        // available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
