// Stands in for the Google Pay API's PaymentsClient (com.google.android.gms.wallet), not served. Billing
// stand-in: the payment sheet answers unpaid (the buyer closes it) unless a test's own call gives it the
// PaymentData JSON that the buyer approves, or a failure.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google Pay client: readiness check and payment sheet.
 */
public class PaymentsClient {
    private static String nextPaymentData;
    private static int nextFailure;
    private static String lastRequest;

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** The sheet's next answer is the buyer approving this PaymentData JSON. */
    public static synchronized void approveNext(String paymentDataJson) {
        nextPaymentData = paymentDataJson;
    }

    /** The sheet's next answer is a failure with this status code. */
    public static synchronized void failNext(int statusCode) {
        nextFailure = statusCode;
    }

    /** The PaymentDataRequest JSON that the sheet showed last. */
    public static synchronized String lastRequest() {
        return lastRequest;
    }

    /** The environment (test or production) the client pays in. */
    public int getEnvironment() {
        return environment;
    }

    /**
     * Ready when the request allows a CARD method with at least one card network.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        try {
            JSONArray methods = new JSONObject(request.json).getJSONArray("allowedPaymentMethods");
            for (int i = 0; i < methods.length(); i++) {
                JSONObject method = methods.getJSONObject(i);
                if ("CARD".equals(method.optString("type"))
                        && method.getJSONObject("parameters").getJSONArray("allowedCardNetworks").length() > 0) {
                    return new Task<>(true, null);
                }
            }
            return new Task<>(false, null);
        } catch (JSONException e) {
            return new Task<>(null, e);
        }
    }

    /**
     * Shows the sheet for the request; its answer is used once.
     */
    public synchronized Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        lastRequest = request.json;
        String approved = nextPaymentData;
        int failure = nextFailure;
        nextPaymentData = null;
        nextFailure = 0;
        if (failure != 0) {
            return new Task<>(null, new ApiException(new Status(failure)));
        }
        if (approved == null) {
            return new Task<>(null, new ApiException(new Status(Status.CANCELED)));
        }
        return new Task<>(new PaymentData(approved), null);
    }
}
