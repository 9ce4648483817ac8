// Stands in for Play services' API client: its connection callbacks and failure listener.
package com.google.android.gms.common.api;

public interface GoogleApiClient {

    interface ConnectionCallbacks {
    }

    interface OnConnectionFailedListener {
    }
}
