// Stands in for the Google Pay API's IsReadyToPayRequest (com.google.android.gms.wallet), not served.
package com.google.android.gms.wallet;

/**
 * The readiness question, as Google Pay API JSON.
 */
public class IsReadyToPayRequest {
    final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
