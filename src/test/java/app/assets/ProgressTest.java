/*
 * Wins level 1, presses Next and checks that the unlock and the water-background flag were written
 * to SharedPreferences. It then starts the game anew and checks that GameHub reads both back.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    @Test
    public void progressIsSavedAndReadBackAtTheNextStart() {
        Player first = new Player().winLevel1().tap(605, 250).frames(60);
        SharedPreferences saved = first.activity.getSharedPreferences("GameLevel", 0);
        assertEquals(2, saved.getInt("GameLevel", 0));
        assertTrue(saved.getBoolean("MainlevelPage.waterbgdraw", false));
        // The first activity is torn down before the second Player starts. That Player resets the
        // statics, so 2 and the water flag can only come from the saved file.
        first.controller.pause().stop().destroy();

        new Player();
        assertEquals(2, GameHub.currentLevel);
        assertTrue(GameHub.waterBgEnabled);
    }
}
