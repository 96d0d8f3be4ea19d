package com.google.android.gms.ads.d;

/**
 * Stand-in declaration, under its shrunk name, of the callback type that the first commit's i calls.
 */
public interface b {
}
