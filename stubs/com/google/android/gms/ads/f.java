package com.google.android.gms.ads;

/** Stand-in for the ad library's AdSize: the banner size the game names. */
public class f {
    /** the banner size */
    public static final f g = new f();
}
