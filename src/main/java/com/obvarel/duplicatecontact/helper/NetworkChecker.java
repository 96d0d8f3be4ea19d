/*
 * Reports whether the device's active network is Wi-Fi or mobile data, using the
 * ConnectivityManager from the context given at construction.
 */
package com.obvarel.duplicatecontact.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
    private Context context;
    public NetworkChecker(Context context) {
        this.context = context;
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the result is null, so this returns false. Any other network
        // type, such as Ethernet or VPN, also yields false.
        return networkInfo != null ? (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                : false;
    }
}
