package com.badlogic.gdx.math;

/** Stand-in for the engine's random number generator: a java.util.Random. */
public class h extends java.util.Random {
}
