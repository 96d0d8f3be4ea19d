package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.k;

/**
 * Stand-in declaration, under its shrunk name, of the ad request that the first commit's i and b_2
 * call: a() gives its parameters.
 */
public class d_2 {
    private final k params = new k();

    public k a() {
        return params;
    }
}
