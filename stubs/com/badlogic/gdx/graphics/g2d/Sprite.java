package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's Sprite: it keeps position, origin, size and rotation, and draws nothing. */
public class Sprite {
    public float x, y, originX, originY, width, height, rotation;

    /**
     * The origin starts at 0,0 here, whereas libGDX's Sprite sets it to the texture's centre.
     */
    public Sprite(Texture texture) {
        width = texture.x();
        height = texture.v();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setOrigin */
    public void a(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** getWidth */
    public float j() {
        return width;
    }

    /** getHeight */
    public float f() {
        return height;
    }

    /** setSize */
    public void c(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void draw(l batch) {
    }
}
