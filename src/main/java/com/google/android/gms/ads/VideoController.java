/*
 * Holds a controller of type e and callbacks of type r, both guarded by one lock object.
 * a(controller) stores the controller and, when callbacks are already present, registers them on
 * it wrapped in a new w. A RemoteException from that registration is passed to b.b, so a never
 * throws it.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;
import android.support.v4.app.b;
import android.support.v4.app.r;

import com.google.android.gms.ads.internal.client.e;
import com.google.android.gms.ads.internal.client.w;

/**
 * Every access to the controller and the callbacks goes through the lock object.
 */
public final class VideoController {
    private e controller;
    private r callbacks;
    private final Object lock = new Object();

    /**
     * Stores the controller; if callbacks are already held, registers them on it.
     */
    public final void a(e controller) {
        synchronized(this.lock) {
            this.controller = controller;
            // With no callbacks stored, only the controller is kept and nothing is registered.
            if (this.callbacks != null) {
                r callbacks = this.callbacks;
                b.a(callbacks, "VideoLifecycleCallbacks may not be null.");
                // Same lock already held; Java monitors are reentrant, so this nesting does not
                // deadlock.
                synchronized(this.lock) {
                    this.callbacks = callbacks;
                    // A null controller keeps the callbacks but registers nothing.
                    if (this.controller == null) {
                        return;
                    }

                    try {
                        // A fresh w is built on every call, so attaching a later controller
                        // registers the held callbacks on that one too.
                        this.controller.a(new w(callbacks));
                    } catch (RemoteException ex) {
                        b.b("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
                    }

                    return;
                }
            }
        }
    }


}
