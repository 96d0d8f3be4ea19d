package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.a;
import com.google.android.gms.ads.internal.client.o;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Each method forwards to the wrapped o instance.
 */
public final class InterstitialAd {
    private final o delegate;

    public InterstitialAd(Context context) {
        delegate = new o(context);
    }

    public final void setAdListener(AdListener listener) {
        delegate.a(listener);
        // A listener that is also an a is registered a second time through that overload.
        if (listener instanceof a) {
            delegate.a((a) listener);
        }

    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener callback) {
        delegate.a(callback);
    }



    /**
     * Forwards request.a(), not the request itself.
     */
    public final void loadAd(AdRequest request) {
        delegate.a(request.a());
    }

    public final void setAdUnitId(String adUnitId) {
        delegate.a(adUnitId);
    }



    public final void setImmersiveMode(boolean immersiveModeEnabled) {
        delegate.a(immersiveModeEnabled);
    }

    public final boolean isLoaded() {
        return delegate.a();
    }

    public final boolean isLoading() {
        return delegate.b();
    }

    public final void show() {
        delegate.c();
    }
}
