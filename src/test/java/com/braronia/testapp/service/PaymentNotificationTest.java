/*
 * Checks that the payment notification service posts a notification for an action made of the
 * price-selection prefix plus a price, and posts none for a different action. A shared helper
 * starts the service and then polls the shadow notification manager while idling the main looper,
 * so anything the service hands back to the main thread gets to run. The first test follows the
 * notification's first action into the checkout activity and expects that activity to broadcast a
 * close-system-dialogs intent.
 */
package com.braronia.testapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.braronia.testapp.activity.CheckoutActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentNotificationTest {
    /**
     * The price is appended directly after this prefix, as in SELECT_PRICE + "12.50", and the test
     * expects that price to appear in the notification text.
     */
    private static final String SELECT_PRICE = "com.google.android.gms.samples.wallet.SELECT_PRICE";

    /** Starts the service with the action; waits (up to 10 s) for a notification, or 1 s for none. */
    private static List<Notification> startService(String action, boolean expectOne) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // startCommand(0, 1) passes no flags and start id 1; the wait below uses real time and
        // Thread.sleep, so the service's work is not assumed to be done when this call returns.
        Robolectric.buildService(PaymentNotificationIntentService.class, new Intent(action)).create().startCommand(0, 1);
        // The deadline is 10 s when a notification is expected, and the loop exits as soon as one
        // appears; when none is expected it waits the full 1 s before returning an empty list.
        long end = System.currentTimeMillis() + (expectOne ? 10_000 : 1_000);
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Idling on each pass runs work queued on the main looper, which Robolectric would
            // otherwise leave pending.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void priceActionPostsNotificationWhosePayActionOpensCheckout() throws Exception {
        List<Notification> posted = startService(SELECT_PRICE + "12.50", true);

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must actually exist in the manager, not just be named on the notification.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("12.50"));

        // getSavedIntent reads back the intent wrapped by the first action's shadowed
        // PendingIntent.
        Intent pay = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("com.google.android.gms.samples.wallet.PAY_GOOGLE_PAY", pay.getAction());
        assertEquals(CheckoutActivity.class.getName(), pay.getComponent().getClassName());

        // the checkout page that the action opens closes the system dialogs
        Robolectric.buildActivity(CheckoutActivity.class, pay).setup();
        // OR-ing over every broadcast accepts the close-dialogs intent wherever it falls among
        // what the activity sent.
        boolean closed = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            closed |= Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(sent.getAction());
        }
        assertTrue(closed);
    }

    @Test
    public void otherActionPostsNothing() throws Exception {
        assertTrue(startService("com.google.android.gms.samples.wallet.OTHER", false).isEmpty());
    }
}
