// Stands in for the Twitter kit's session: the auth token it holds.
package com.twitter.sdk.android.core;

public class Session<T> {
    private final T authToken;

    public Session(T authToken) {
        this.authToken = authToken;
    }

    public T getAuthToken() {
        return authToken;
    }
}
