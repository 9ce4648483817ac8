/*
 * Posts one notification whose action opens CheckoutActivity with a Google Pay action string. On
 * Android 8 and later the channel is created first, then a PendingIntent wraps the launch intent,
 * and the notification is posted under a fixed id.
 */
package com.braronia.testapp.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.braronia.testapp.activity.CheckoutActivity;

/**
 * Posts the notification that offers to pay a selected price with Google Pay.
 */
public class Notifications {
    private static final String CHANNEL_ID = "payment";
    /**
     * A fixed id, so a later call replaces a notification still showing instead of adding a second
     * one.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String ACTION_PAY_GOOGLE_PAY = "com.google.android.gms.samples.wallet.PAY_GOOGLE_PAY";

    /**
     * Shows the price; its action opens CheckoutActivity with ACTION_PAY_GOOGLE_PAY.
     */
    public static void triggerPaymentNotification(Context context, String price) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with the same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "Payments", NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent payIntent = new Intent(context, CheckoutActivity.class);
        payIntent.setAction(ACTION_PAY_GOOGLE_PAY);
        payIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and refreshes its
        // intent; FLAG_IMMUTABLE keeps the receiver from altering it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, payIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // With setAutoCancel the notification is removed once the user taps it.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Pay with Google Pay")
                .setContentText("Price: " + price)
                .addAction(android.R.drawable.ic_dialog_info, "Pay", pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
