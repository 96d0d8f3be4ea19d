package com.google.android.gms.ads;

/**
 * Stand-in declaration, under its shrunk name, of the ad listener type that the first commit's i
 * calls.
 */
public class a_2 {
}
