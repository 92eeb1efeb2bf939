package com.google.android.gms.ads.d0;

/** Stand-in for the ad library's RewardItem: it carries nothing. */
public class b_2 {
}
