// Stands in for the Google Pay API's PaymentData (com.google.android.gms.wallet), not served.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * What the buyer approved in the payment sheet, as Google Pay API JSON.
 */
public class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    /** The payment data an activity result carries, or null. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    /** The payment data as JSON. */
    public String toJson() {
        return json;
    }
}
