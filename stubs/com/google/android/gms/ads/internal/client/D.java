package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in declaration, under its shrunk name, of the request mapper that AdLoader calls.
 */
public class D {
    private static final D INSTANCE = new D();

    public static D a() {
        return INSTANCE;
    }

    /** The parameters as the service takes them; nothing is added here. */
    public static k a(Context context, k params) {
        return params;
    }
}
