/*
 * Posts or cancels one ongoing notification for the VPN. Clients in the same process bind the
 * service, take the service object from LocalBinder and call show with the content to display.
 */
package com.anchorfree.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.renrorel.screenstream.screenmirror.R;

/**
 * Shows the VPN's notification while the app is bound to it.
 */
public class SdkNotificationService extends Service {
    /**
     * Both notify and cancel use this id, so new content replaces the shown notification and
     * hidden content removes it.
     */
    static final int NOTIFICATION_ID = 3521;
    private static final String CHANNEL = "vpn";

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    public void show(VpnNotificationManager.NotificationContent content) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Hidden content cancels and returns before any channel is created.
        if (content.hidden) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // On Android 8 and later a notification needs its channel to exist. Creating a channel
        // whose id already exists does not add a second one.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "VPN", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(content.title)
                .setContentText(content.text)
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The binder holds the service object itself, so it only works for clients in the service's
     * own process.
     */
    public static class LocalBinder extends Binder {
        public final SdkNotificationService service;

        LocalBinder(SdkNotificationService service) {
            this.service = service;
        }
    }
}
