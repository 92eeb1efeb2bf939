package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's BitmapFont: a glyph page and its data; it draws nothing. */
public class BitmapFont {
    /**
     * This is a blank 256-square page, whereas libGDX's font holds real glyphs and draws them.
     */
    private final TextureRegion region = new TextureRegion(new Texture(256, 256), 0, 0, 256, 256);
    private final Data data = new Data();

    /** getRegion */
    public TextureRegion q() {
        return region;
    }

    /** getData */
    public Data p() {
        return data;
    }

    /** setColor */
    public void a(Color colour) {
    }

    /** draw */
    public void a(l batch, String text, float x, float y) {
    }

    public static class Data {
        /** setScale */
        public void a(float scale) {
        }
    }
}
