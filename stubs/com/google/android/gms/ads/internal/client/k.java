package com.google.android.gms.ads.internal.client;

/**
 * Stand-in declaration, under its shrunk name, of an ad request's parameters.
 */
public class k {
}
