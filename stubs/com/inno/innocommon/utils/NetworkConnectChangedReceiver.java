// Stands in for the analytics backend's connectivity receiver (com.inno.innocommon), which is not served.
package com.inno.innocommon.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Logs each change of the network connection.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new NetworkConnectChangedReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean noConnection = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        LogUtil.log("network " + (noConnection ? "lost" : "changed"));
    }
}
