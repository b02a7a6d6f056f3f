/*
 * Posts system notifications that open the app's launch activity when tapped. On Android 8.0 and
 * above, createNotification first ensures the shared channel exists and builds the notification on
 * it; below that it uses the builder without a channel. createNotificationChannel is also public,
 * for callers that need their own channel.
 */
package com.cytalin.commonunification.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 系统通知栏消息
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "notification";
    /**
     * A process-wide counter: each notification gets the next id, so later ones are added beside
     * earlier ones rather than replacing them. It restarts at 1 with the process.
     */
    private static int notifyId = 1;

    /**
     * 发出一条通知，点击打开应用
     */
    public static void createNotification(Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called on every post; for a channel id that already exists, Android keeps the
            // settings the user has changed rather than resetting them.
            createNotificationChannel(context, CHANNEL_ID, "通知消息");
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // If the package has no launch activity, the notification is still posted, but it carries
        // no content intent, so a tap opens nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // FLAG_IMMUTABLE is required on Android 12 and above. The same request code 0 and the
            // same intent mean all these notifications share one PendingIntent, which
            // FLAG_UPDATE_CURRENT refreshes.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }
        // The app's own icon is used as the small icon.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        manager.notify(notifyId++, builder.build());
    }

    /**
     * 创建通知渠道（8.0 以上）
     */
    public static void createNotificationChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }
    }
}
