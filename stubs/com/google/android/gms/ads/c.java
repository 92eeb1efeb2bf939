package com.google.android.gms.ads;

/** Stand-in for the ad library's AdListener. */
public abstract class c {
    /** the ad closed */
    public void a() {
    }
}
