/*
 * Gives the app typed calls on one o built from the context passed at construction. The wrapper
 * keeps no state of its own, so isLoaded, isLoading and show depend entirely on what that o holds.
 * MainActivity checks isLoaded and isLoading before it calls show or loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.a;
import com.google.android.gms.ads.internal.client.o;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Each method forwards to the wrapped o instance.
 */
public final class InterstitialAd {
    private final o a;

    public InterstitialAd(Context context) {
        a = new o(context);
    }

    /**
     * The listener always reaches the AdListener overload first. For null the instanceof test is
     * false, so the second registration is skipped.
     */
    public final void setAdListener(AdListener listener) {
        a.a(listener);
        // A listener that is also an a is registered a second time through that overload.
        if (listener instanceof a) {
            a.a((a) listener);
        }

    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener callback) {
        a.a(callback);
    }



    /**
     * Forwards request.a(), not the request itself.
     */
    public final void loadAd(AdRequest request) {
        a.a(request.a());
    }

    public final void setAdUnitId(String adUnitId) {
        a.a(adUnitId);
    }



    public final void setImmersiveMode(boolean immersiveModeEnabled) {
        a.a(immersiveModeEnabled);
    }

    public final boolean isLoaded() {
        return a.a();
    }

    public final boolean isLoading() {
        return a.b();
    }

    public final void show() {
        a.c();
    }
}
