package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Stand-in, under its shrunk name, for the interstitial that InterstitialAd forwards to. It serves
 * nothing: a load makes the ad loaded at once, and c() shows it by closing it at once through the
 * listener's onAdClosed.
 */
public class o {
    private AdListener listener;
    private boolean loaded;

    public o(Context context) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(a listener) {
    }

    public void a(RewardedVideoAdListener callback) {
    }

    public void a(k params) {
        loaded = true;
    }

    public void a(String adUnitId) {
    }

    public void a(boolean immersiveModeEnabled) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Whether an ad is loading. */
    public boolean b() {
        // Always false here, whereas a real interstitial reports loading between a load request
        // and its result.
        return false;
    }

    /** Shows the ad. */
    public void c() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
