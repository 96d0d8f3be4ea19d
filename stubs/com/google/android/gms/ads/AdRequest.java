package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.k;

/**
 * Stand-in for Google Mobile Ads, which is not rebuilt: a request carries empty parameters, which
 * a() gives.
 */
public class AdRequest {
    private final k params = new k();

    public k a() {
        return params;
    }

    /**
     * Builder takes no options, so every request is empty.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
