/*
 * Draws outside begin and end pass here, whereas libGDX's SpriteBatch throws for them.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's SpriteBatch: it takes the draw calls and draws nothing. */
public class l {
    /** begin */
    public void a() {
    }

    /** end */
    public void b() {
    }

    /** dispose */
    public void c() {
    }

    /** setProjectionMatrix */
    public void a(float[] projection) {
    }

    public void a(Texture texture, float x, float y) {
    }

    public void a(Texture texture, float x, float y, float width, float height) {
    }

    public void a(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
    }

    public void a(TextureRegion region, float x, float y) {
    }
}
