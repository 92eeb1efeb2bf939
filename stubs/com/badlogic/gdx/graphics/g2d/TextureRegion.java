package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's TextureRegion: a rectangle of a texture. */
public class TextureRegion {
    private final Texture texture;
    private final int x, y, width, height;

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** A region cut from this one at x and y inside it; it keeps the same texture. */
    public TextureRegion(TextureRegion region, int x, int y, int width, int height) {
        this(region.texture, region.x + x, region.y + y, width, height);
    }

    /** getTexture */
    public Texture e() {
        return texture;
    }
}
