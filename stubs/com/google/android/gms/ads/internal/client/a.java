package com.google.android.gms.ads.internal.client;

/**
 * Stand-in declaration, under its shrunk name, of the click listener type that InterstitialAd
 * calls.
 */
public interface a {
}
