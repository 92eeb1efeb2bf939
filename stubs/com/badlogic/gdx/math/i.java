package com.badlogic.gdx.math;

/** Stand-in for libGDX's Rectangle under its short name. */
public class i extends Rectangle {
    public i(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public i(Rectangle rectangle) {
        super(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }
}
