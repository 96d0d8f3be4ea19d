/*
 * Application subclass holding one app-wide ad request and two interstitial ad slots. All three
 * are null until other code assigns them.
 */
package com.obvarel.duplicatecontact.helper;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApp extends Application {

    public AdRequest adRequest = null;
    public InterstitialAd interstitialAd = null;
    public InterstitialAd secondaryInterstitial = null;
}
