// Stands in for the Google Pay API's PaymentDataRequest (com.google.android.gms.wallet), not served.
package com.google.android.gms.wallet;

/**
 * What the payment sheet is asked for, as Google Pay API JSON.
 */
public class PaymentDataRequest {
    final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
