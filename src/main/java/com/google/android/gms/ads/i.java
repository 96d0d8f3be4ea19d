package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b;
import com.google.android.gms.ads.internal.client.a;
import com.google.android.gms.ads.internal.client.o;

/**
 * Each method forwards to the wrapped o instance.
 */
public final class i {
    private final o a;

    public i(Context context) {
        a = new o(context);
    }

    public final void a(a_2 listener) {
        a.a(listener);
        // A listener that is also an a is registered a second time through that overload.
        if (listener instanceof a) {
            a.a((a) listener);
        }

    }

    public final void a(b callback) {
        a.a(callback);
    }



    /**
     * Forwards request.a(), not the request itself.
     */
    public final void a(d_2 request) {
        a.a(request.a());
    }

    public final void a(String adUnitId) {
        a.a(adUnitId);
    }



    public final void a(boolean immersiveModeEnabled) {
        a.a(immersiveModeEnabled);
    }

    public final boolean a() {
        return a.a();
    }

    public final boolean b() {
        return a.b();
    }

    public final void c() {
        a.c();
    }
}
