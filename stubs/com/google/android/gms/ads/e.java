package com.google.android.gms.ads;

/** Stand-in for the ad library's AdRequest: it carries nothing. */
public class e {
    /** Builder */
    public static class a_2 {
        /** build */
        public e a() {
            return new e();
        }
    }
}
