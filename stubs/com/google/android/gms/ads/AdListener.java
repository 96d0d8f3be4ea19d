/*
 * Declares only onAdClosed; the real AdListener has further callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which is not rebuilt: told when an interstitial closes.
 */
public class AdListener {

    public void onAdClosed() {
    }
}
