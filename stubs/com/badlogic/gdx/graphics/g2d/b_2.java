package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's BitmapFont under its short name. */
public class b_2 extends BitmapFont {
}
