package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

/**
 * Stand-in for libGDX's Gdx: the backend's handles, set by AndroidApplication.initializeForView.
 * The activity answers as the app and its files, the game's View as graphics, input, net and GL.
 */
public class Gdx {
    /** app */
    public static AndroidApplication a;
    /** graphics */
    public static AndroidGraphics b;
    /** input */
    public static AndroidGraphics d;
    /** files */
    public static AndroidApplication e;
    /** net */
    public static AndroidGraphics f;
    /** gl */
    public static AndroidGraphics g;
}
