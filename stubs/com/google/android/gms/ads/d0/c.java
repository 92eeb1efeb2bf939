package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.e;

/**
 * Stand-in for the ad library's RewardedVideoAd: a load makes an empty ad ready; showing it takes
 * it away and tells the listener that it closed. Nothing is fetched or shown.
 */
public class c {
    private boolean ready;
    private d listener;

    /** loadAd */
    public void a(String adUnitId, e request) {
        ready = true;
    }

    /** isLoaded */
    public boolean H() {
        return ready;
    }

    /** show */
    public void l() {
        // This closes at once and never rewards, whereas a real rewarded ad plays a video first.
        ready = false;
        listener.Q();
    }

    /** pause */
    public void a() {
    }

    /** resume */
    public void b() {
    }

    /** setRewardedVideoAdListener */
    public void a(d listener) {
        this.listener = listener;
    }
}
