package com.badlogic.gdx.math;

/** Stand-in for libGDX's Rectangle: the points on its edges are inside it. */
public class Rectangle {
    public float x, y, width, height;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(float pointX, float pointY) {
        return x <= pointX && pointX <= x + width && y <= pointY && pointY <= y + height;
    }
}
