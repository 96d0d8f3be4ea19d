package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d.b;

/**
 * Stand-in declaration, under its shrunk name, of the interstitial that the first commit's i
 * forwards to. It serves no ads: nothing is ever loaded.
 */
public class o {
    public o(Context context) {
    }

    public void a(a_2 listener) {
    }

    public void a(a listener) {
    }

    public void a(b callback) {
    }

    public void a(k params) {
    }

    public void a(String adUnitId) {
    }

    public void a(boolean immersiveModeEnabled) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Whether an ad is loading. */
    public boolean b() {
        return false;
    }

    /** Shows the ad. */
    public void c() {
    }
}
