package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/**
 * Stand-in declaration, under its shrunk name, of the ad service that AdLoader calls.
 */
public interface W {
    void a(k params) throws RemoteException;
}
