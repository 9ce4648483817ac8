/*
 * Handles queued intents on the IntentService worker thread. When the action starts with a fixed
 * prefix, the text after that prefix is taken as a price and passed to Notifications on the main
 * thread.
 */
package com.braronia.testapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.braronia.testapp.util.Notifications;

public class PaymentNotificationIntentService extends IntentService {

    public PaymentNotificationIntentService() {
        super("PaymentNotificationIntentService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        String action = intent.getAction();
        // For an action made of this prefix followed by "4.99", the substring leaves price "4.99".
        // Actions without the prefix are ignored, and the intent and its action must be non-null.
        final String PRICE = "com.google.android.gms.samples.wallet.SELECT_PRICE";
        if (action.startsWith(PRICE)) {
            // Posting to the main looper runs the notification call on the main thread instead of
            // the worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String price = action.substring(PRICE.length());
                    Notifications.triggerPaymentNotification(getBaseContext(), price);
                }
            });
        }
    }

}
