package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad library's MobileAds. */
public class o {
    /** initialize: done at once */
    public static void a(Context context, com.google.android.gms.ads.a0.c listener) {
        // The real initialize calls back later, asynchronously.
        listener.a(new com.google.android.gms.ads.a0.b_2());
    }

    /** getRewardedVideoAdInstance */
    public static com.google.android.gms.ads.d0.c a(Context context) {
        return new com.google.android.gms.ads.d0.c();
    }
}
