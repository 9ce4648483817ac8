// Stands in for the Twitter kit's guest token: access token, token type and guest token.
package com.twitter.sdk.android.core.internal.oauth;

public class GuestAuthToken {
    private final String tokenType;
    private final String accessToken;
    private final String guestToken;

    public GuestAuthToken(String tokenType, String accessToken, String guestToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.guestToken = guestToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getGuestToken() {
        return guestToken;
    }
}
