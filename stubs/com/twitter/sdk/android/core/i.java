// Stands in for the Twitter kit's session: the auth token it holds.
package com.twitter.sdk.android.core;

public class i<T> {
    private final T authToken;

    public i(T authToken) {
        this.authToken = authToken;
    }

    public T a() {
        return authToken;
    }
}
