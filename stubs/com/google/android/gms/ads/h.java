package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad library's banner AdView: an empty ViewGroup; nothing is fetched or shown. */
public class h extends FrameLayout {
    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f size) {
    }

    /** loadAd */
    public void a(e request) {
    }
}
