/*
 * Pays one order end to end as a merchant would, reusing CardPaymentTest's bean, fillAndPay and
 * idleUntil, and prints the callback text it gets. It asserts only that some callback arrived
 * within idleUntil's roughly 10 s, so an onError result passes too.
 */
package com.braronia.testapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.braronia.testapp.activity.PaymentActivity;
import com.braronia.testapp.util.PaymentResultNotify;

import gateway.GatewayStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's example: a merchant's activity pays one order with a test Visa card through
 * BraroniaPay.pay against the gateway stand-in, and prints the callback that arrives. The order is
 * paid unless -Dunpaid=true.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void payOneOrderWithATestCard() throws Exception {
        System.out.println("Gateway stand-in: " + GatewayStub.start());
        String orderNo = "EX" + System.currentTimeMillis();
        // Boolean.getBoolean reads the system property unpaid; when it is true, the order is left
        // unset on GatewayStub.
        if (!Boolean.getBoolean("unpaid")) {
            GatewayStub.setOrder(orderNo, GatewayStub.PAID);
        }
        Activity merchant = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the listener and the lambda can only capture effectively
        // final locals, yet both need the same slot they can write and read.
        String[] callback = new String[1];
        BraroniaPay.pay(merchant, CardPaymentTest.bean(orderNo), new PaymentResultNotify<String>() {
            public void onError(String message) {
                callback[0] = "onError " + message;
            }

            public void onSuccess(String message) {
                callback[0] = "onSuccess " + message;
            }

            public void onUnknow(String message) {
                callback[0] = "onUnknow " + message;
            }
        });
        // The SDK's startActivity is only recorded, so the payment page is built from that
        // recorded intent.
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, shadowOf(merchant).getNextStartedActivity()).setup().get();
        CardPaymentTest.fillAndPay(page, "4111 1111 1111 1111");
        CardPaymentTest.idleUntil(() -> callback[0] != null);
        System.out.println("Order " + orderNo + ", merchant callback: " + callback[0]);
        assertNotNull(callback[0]);
    }
}
