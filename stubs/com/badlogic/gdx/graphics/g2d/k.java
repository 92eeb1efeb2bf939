package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's Sprite under its short name. */
public class k extends Sprite {
    public k(Texture texture) {
        super(texture);
    }
}
