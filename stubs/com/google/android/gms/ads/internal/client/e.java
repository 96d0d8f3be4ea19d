package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/**
 * Stand-in declaration, under its shrunk name, of the video controller that VideoController
 * calls.
 */
public interface e {
    void a(w callbacks) throws RemoteException;
}
