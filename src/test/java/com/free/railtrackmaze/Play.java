/*
 * Parses each step into a command word and integer arguments, calls the matching Player method and
 * prints the resulting state, so the output is the start state followed by one state per
 * recognised step.
 */
package com.free.railtrackmaze;

import app.assets.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the steps of the system property "play", separated by ";": "tap X
 * Y", "drag X1 Y1 X2 Y2", "back" and "wait N" (frames), in the game's 800x480 space with y up.
 * Prints the state after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        Player player = new Player();
        System.out.println(player.state());
        // With the property unset, the split gives one empty step, which falls to default, so only
        // the start state prints; "back; wait 60" prints three states.
        for (String step : System.getProperty("play", "").split(";")) {
            String[] word = step.trim().split("\\s+");
            int[] n = new int[word.length];
            for (int i = 1; i < word.length; i++) {
                // An argument that is not an integer makes parseInt throw and fails the test.
                n[i] = Integer.parseInt(word[i]);
            }
            switch (word[0]) {
                case "tap":
                    player.tap(n[1], n[2]);
                    break;
                case "drag":
                    player.drag(n[1], n[2], n[3], n[4]);
                    break;
                case "back":
                    player.back();
                    break;
                case "wait":
                    player.frames(n[1]);
                    break;
                default:
                    // An unknown word prints nothing, while a known word with too few numbers
                    // throws ArrayIndexOutOfBoundsException.
                    continue;
            }
            System.out.println(player.state());
        }
    }
}
