// Stands in for Google Play services' ApiException (com.google.android.gms.common.api), not served.
package com.google.android.gms.common.api;

/**
 * A failed Google Play services call, carrying its status.
 */
public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super("status " + status.getStatusCode());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
