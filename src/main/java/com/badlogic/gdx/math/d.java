/*
 * Math helpers: a shared Random, degree-based sine and cosine read from a lookup table that is
 * built once on first use, float comparison within a tolerance, and power-of-two tests and
 * rounding.
 */
package com.badlogic.gdx.math;

import java.util.Random;

public final class d {
    public static Random a = new h();

    // Sine lookup table covering a full turn in 16384 steps
    private static class a_2 {
        static final float[] a = new float[16384];

        static {
            for (int i = 0; i < 16384; i++) {
                a[i] = (float) Math.sin(((((float) i) + 0.5f) / 16384.0f) * 6.2831855f);
            }

            // Exact values at multiples of 90 degrees
            for (int i = 0; i < 360; i += 90) {
                a[((int) (((float) i) * 45.511112f)) & 16383] = (float) Math.sin(((float) i) * 0.017453292f);
            }

        }
    }

    public static float b(float degrees) {
        // The index is degrees times 16384/360, and the mask wraps negatives: -90 gives -4096 &
        // 16383 = 12288, the 270-degree entry.
        return a_2.a[((int) (45.511112f * degrees)) & 16383];
    }


    public static float a(float degrees) {
        // Adding 90 degrees before the lookup turns the sine table into cosine.
        return a_2.a[((int) ((90.0f + degrees) * 45.511112f)) & 16383];
    }

    public static int a(int min, int max) {
        // Both ends are inclusive: (3, 5) returns 3 + nextInt(3).
        return min + a.nextInt((max - min) + 1);
    }



    public static boolean a(float a, float b) {
        return Math.abs(a - b) <= 1.0E-6f;
    }

    public static boolean a(float a, float b, float threshold) {
        return Math.abs(a - b) <= threshold;
    }

    public static boolean a(int value) {
        return (value != 0) && ((value & (value - 1)) == 0);
    }

    public static int b(int value) {
        if (value == 0)
            return 1;
        else {
            // Subtracting one first keeps exact powers of two unchanged, and the shifts fill every
            // bit below the highest set one: 5 becomes 4, then 7, and 8 is returned.
            value = value - 1;

            value = value | (value >> 1);
            value = value | (value >> 2);
            value = value | (value >> 4);
            value = value | (value >> 8);
            value = value | (value >> 16);

            return value + 1;
        }
    }
}
