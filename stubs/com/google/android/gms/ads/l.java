package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad library's interstitial ad: a load makes an empty ad ready; showing it takes
 * it away and tells the listener that it closed. Nothing is fetched or shown.
 */
public class l {
    private boolean ready;
    private c listener;

    public l(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** loadAd */
    public void a(e request) {
        ready = true;
    }

    /** isLoaded */
    public boolean b() {
        return ready;
    }

    /** show */
    public void c() {
        // This closes at once, whereas a real interstitial stays up until the user dismisses it.
        ready = false;
        listener.a();
    }

    /** setAdListener */
    public void a(c listener) {
        this.listener = listener;
    }
}
