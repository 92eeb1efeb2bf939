package com.google.android.gms.ads.a0;

/** Stand-in for the ad library's initialization listener. */
public interface c {
    /** initialization complete */
    void a(b_2 status);
}
