/*
 * OkHttp interceptor that adds guest credentials to each outgoing request when the session manager
 * has an active session with a token, and otherwise passes the request on unchanged.
 */
package com.zz.za;

import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Guest interceptor that automatically adds an Authorization header to OkHttp requests
 */
public class GuestAuthInterceptor implements Interceptor {
    final SessionManager sessionManager;

    /**
     * Constructor
     */
    public GuestAuthInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final Session session = sessionManager.getActiveSession();
        // The cast expects the active session to hold a GuestAuthToken; any other token type makes
        // intercept throw ClassCastException.
        final GuestAuthToken token = session == null ? null : (GuestAuthToken) session.getAuthToken();

        if (token != null) {
            // Requests are immutable, so a rebuilt copy carries the headers and the original is
            // left as it was.
            final Request.Builder builder = request.newBuilder();
            addAuthHeaders(builder, token);

            return chain.proceed(builder.build());
        }
        return chain.proceed(request);
    }

    static void addAuthHeaders(Request.Builder builder, GuestAuthToken token) {
        // header replaces any existing value of the same name; for example token type T and access
        // token abc give an Authorization value of T abc.
        builder.header("Authorization", token.getTokenType() + " " + token.getAccessToken());
        builder.header("x-guest-token", token.getGuestToken());
    }
}
