package com.google.android.gms.ads.d0;

/** Stand-in for the ad library's RewardedVideoAdListener; Q() is the ad closing. */
public interface d {
    void Q();

    void S();

    void T();

    void Z();

    void a(int errorCode);

    void a(b_2 reward);

    void h();

    void i();
}
