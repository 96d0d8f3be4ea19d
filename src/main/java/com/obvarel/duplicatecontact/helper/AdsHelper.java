/*
 * Wraps a NetworkChecker made from the given context. shouldShowAds asks it afresh on every call,
 * and AdsHelper itself caches nothing.
 */
package com.obvarel.duplicatecontact.helper;

import android.content.Context;

/**
 * Ads are shown only while a network is up.
 */
public final class AdsHelper {
    private NetworkChecker networkChecker;

    public AdsHelper(Context context) {
        networkChecker = new NetworkChecker(context);
    }

    public final boolean shouldShowAds() {
        return networkChecker.isNetworkConnected();
    }
}
