package com.google.android.gms.ads.internal.client;

/**
 * Stand-in declaration, under its shrunk name, of the click listener type that the first commit's i
 * calls.
 */
public interface a {
}
