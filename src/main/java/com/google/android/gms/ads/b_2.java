package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.app.b;

import com.google.android.gms.ads.internal.client.D;
import com.google.android.gms.ads.internal.client.W;
import com.google.android.gms.ads.internal.client.k;

/**
 * Keeps a context, a service and a mapper; a(request) hands the mapped request to the service.
 */
public class b_2 {
    private final Context b_3;
    private final D a;
    private final W c;

    b_2(Context context, W service) {
        // Uses D.a() as the mapper.
        this(context, service, D.a());
    }

    private b_2(Context context, W service, D mapper) {
        this.b_3 = context;
        this.c = service;
        this.a = mapper;
    }

    public final void a(d_2 request) {
        k params = request.a();

        try {
            c.a(D.a(this.b_3, params));
        } catch (RemoteException e) {
            b.b("Failed to load ad.", e);
        }

    }

}
