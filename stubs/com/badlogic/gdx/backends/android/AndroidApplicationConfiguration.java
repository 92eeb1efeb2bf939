package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's Android configuration: the game sets nothing in it. */
public class AndroidApplicationConfiguration {
}
