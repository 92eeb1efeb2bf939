package com.google.android.gms.ads.a0;

/** Stand-in for the ad library's InitializationStatus: it carries nothing. */
public class b_2 {
}
