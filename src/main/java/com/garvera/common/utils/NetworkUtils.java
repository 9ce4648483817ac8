/*
 * Answers whether the device currently has a connected network, using the ConnectivityManager
 * reached through CommonApp's context.
 */
package com.garvera.common.utils;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import com.garvera.common.CommonApp;

public final class NetworkUtils {

    public static enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Returns null when the connectivity service is unavailable or no network is active. Callers
     * need the ACCESS_NETWORK_STATE permission.
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    private static NetworkInfo currentNetworkInfo() {
        ConnectivityManager cm =
                (ConnectivityManager) CommonApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            return cm.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * False when there is no active network, and also when one exists but is not yet connected.
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isNetworkConnected() {
        NetworkInfo info = NetworkUtils.currentNetworkInfo();
        return info != null && info.isConnected();
    }
}
