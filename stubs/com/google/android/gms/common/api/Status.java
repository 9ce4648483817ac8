// Stands in for Google Play services' Status (com.google.android.gms.common.api), not served.
package com.google.android.gms.common.api;

/**
 * The outcome of a Google Play services call, as a status code.
 */
public class Status {
    /** The user closed the payment sheet. */
    public static final int CANCELED = 16;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The status code. */
    public int getStatusCode() {
        return statusCode;
    }
}
