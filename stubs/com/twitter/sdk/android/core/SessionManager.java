// Stands in for the Twitter kit's session manager.
package com.twitter.sdk.android.core;

public interface SessionManager {

    /**
     * The active session, or null when there is none.
     */
    Session getActiveSession();
}
