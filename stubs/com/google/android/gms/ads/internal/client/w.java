package com.google.android.gms.ads.internal.client;

import android.support.v4.app.r;

/**
 * Stand-in declaration, under its shrunk name, of the wrapper that VideoController hands the
 * video callbacks in.
 */
public class w {
    public w(r callbacks) {
    }
}
