/*
 * Pins down results of the static helpers on d. It checks d.b and d.a on floats exactly at
 * multiples of 90 and within 1e-3 in between. It also checks inclusive bounds for d.a(int, int),
 * the int overloads, and the float comparisons.
 */
package com.badlogic.gdx.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class dTest {
    @Test
    public void sineAndCosineComeFromTheTableExactAtRightAnglesAndWrapAround() {
        assertEquals(0, d.b(0f), 0);
        assertEquals(1, d.b(90f), 0);
        assertEquals(-1, d.b(270f), 0);
        assertEquals(0.5f, d.b(30f), 1e-3);
        // -90 and 450 give the same results as 270 and 90.
        assertEquals(-1, d.b(-90f), 0);
        assertEquals(1, d.b(450f), 0);
        assertEquals(1, d.a(0f), 0);
        assertEquals(-1, d.a(180f), 0);
        assertEquals(0.5f, d.a(60f), 1e-3);
    }

    @Test
    public void randomRangesIncludeBothBounds() {
        boolean[] seen = new boolean[3];
        // With 1000 draws, the chance that one of the three values never shows is about 3 ×
        // (2/3)^1000.
        for (int i = 0; i < 1000; i++) {
            int value = d.a(1, 3);
            assertTrue(value >= 1 && value <= 3);
            seen[value - 1] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }

    @Test
    public void powersOfTwoAndNearlyEqualFloats() {
        assertFalse(d.a(0));
        assertTrue(d.a(1));
        assertTrue(d.a(64));
        assertFalse(d.a(96));
        assertEquals(1, d.b(0));
        assertEquals(8, d.b(5));
        assertEquals(8, d.b(8));
        // A value just over 1 << 29 goes up to 1 << 30, while 8 stays 8.
        assertEquals(1 << 30, d.b((1 << 29) + 1));
        assertTrue(d.a(1f, 1f + 1e-7f));
        assertFalse(d.a(1f, 1.001f));
        // A difference of exactly the tolerance, 0.5, still counts as equal.
        assertTrue(d.a(1f, 1.5f, 0.5f));
    }
}
