/*
 * Turns an AdRequest into one call on the held service W. loadAd takes request.a() and passes it,
 * with the stored context, to D.a, then gives that result to service.a. A RemoteException from the
 * service is caught and passed with a message to b.b, so loadAd never throws it to its caller.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.app.b;

import com.google.android.gms.ads.internal.client.D;
import com.google.android.gms.ads.internal.client.W;
import com.google.android.gms.ads.internal.client.k;

/**
 * Keeps a context, a service and a mapper; loadAd(request) hands the mapped request to the service.
 */
public class AdLoader {
    private final Context context;
    private final D mapper;
    private final W service;

    AdLoader(Context context, W service) {
        // Uses D.a() as the mapper.
        this(context, service, D.a());
    }

    private AdLoader(Context context, W service, D mapper) {
        this.context = context;
        this.service = service;
        this.mapper = mapper;
    }

    public final void loadAd(AdRequest request) {
        k params = request.a();

        try {
            service.a(D.a(this.context, params));
        } catch (RemoteException e) {
            b.b("Failed to load ad.", e);
        }

    }

}
