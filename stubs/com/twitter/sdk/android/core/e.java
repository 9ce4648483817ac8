// Stands in for the Twitter kit's session manager.
package com.twitter.sdk.android.core;

public interface e {

    /**
     * The active session, or null when there is none.
     */
    i a();
}
