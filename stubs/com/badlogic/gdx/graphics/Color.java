package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color: the named colours the game hands to fonts, which draw nothing. */
public class Color {
    /**
     * These colours hold no RGBA values, unlike libGDX's.
     */
    public static final Color B = new Color();
    public static final Color e = new Color();
    public static final Color i = new Color();
}
