// Stands in for Play services' API client: its connection callbacks (b) and failure listener (c).
package com.google.android.gms.common.api;

public interface d {

    interface b {
    }

    interface c {
    }
}
