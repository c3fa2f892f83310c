/*
 * Static helpers that answer questions about the current process and package from the Android
 * process list, the package manager and app resources.
 */
package app.transport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;

import java.util.List;

public class ProcessUtils {

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process name is "" when the activity manager or its process list is unavailable, or
        // when no entry has this process's pid.
        if (manager == null) {
            return "";
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    public static boolean belongsToUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        // A uid with no packages gives null, which counts as not belonging.
        if (packages == null) {
            return false;
        } else {
            String contextPackage = context.getPackageName();
            for (String pack : packages) {
                if (pack.equals(contextPackage)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Matches either the package name joined to the resource value or the resource value alone;
     * with package "pkg" and value ":vpn", both "pkg:vpn" and ":vpn" match.
     */
    public static boolean isVpnProcess(Context context) {
        String processName = getProcessName(context);
        Resources resources = context.getResources();
        // If the app defines no "vpn_process_name" string, getIdentifier returns 0 and getString
        // throws Resources.NotFoundException.
        String vpnProcessName = resources.getString(resources.getIdentifier("vpn_process_name", "string", context.getPackageName()));
        return (context.getPackageName() + vpnProcessName).equals(processName) || vpnProcessName.equals(processName);
    }
}
