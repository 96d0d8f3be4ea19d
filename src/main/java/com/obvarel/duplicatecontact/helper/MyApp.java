package com.obvarel.duplicatecontact.helper;

import android.app.Application;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;

/**
 * Application-wide slots for one shared ad request and two interstitials; all start null.
 */
public class MyApp extends Application {

    public d_2 adRequest = null;
    public i primaryInterstitial = null;
    public i secondaryInterstitial = null;
}
