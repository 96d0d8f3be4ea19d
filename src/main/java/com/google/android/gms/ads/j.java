package com.google.android.gms.ads;

import android.os.RemoteException;
import android.support.v4.app.b;
import android.support.v4.app.r;

import com.google.android.gms.ads.internal.client.e;
import com.google.android.gms.ads.internal.client.w;

/**
 * Every access to the controller and the callbacks goes through the lock object a.
 */
public final class j {
    private e b_3;
    private r c;
    private final Object a = new Object();

    /**
     * Stores the controller; if callbacks are already held, registers them on it.
     */
    public final void a(e controller) {
        synchronized(this.a) {
            this.b_3 = controller;
            if (this.c != null) {
                r callbacks = this.c;
                b.a(callbacks, "VideoLifecycleCallbacks may not be null.");
                // Same lock already held; Java monitors are reentrant, so this nesting does not
                // deadlock.
                synchronized(this.a) {
                    this.c = callbacks;
                    // A null controller keeps the callbacks but registers nothing.
                    if (this.b_3 == null) {
                        return;
                    }

                    try {
                        this.b_3.a(new w(callbacks));
                    } catch (RemoteException ex) {
                        b.b("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
                    }

                    return;
                }
            }
        }
    }


}
