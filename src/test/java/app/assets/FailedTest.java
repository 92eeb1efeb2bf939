/*
 * Checks the two buttons on the panel crashLevel1 leaves up: Menu goes to the level menu and Retry
 * rebuilds level 1.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FailedTest {
    @Test
    public void menuOpensTheLevelMenu() {
        new Player().crashLevel1().tap(296, 250).frames(60);

        assertTrue(TrackScreen.showMainMenu);
        assertFalse(TrackScreen.inGame);
    }

    @Test
    public void retryPlaysTheLevelAgainFromTheStart() {
        new Player().crashLevel1().tap(545, 250).frames(60);

        assertTrue(TrackScreen.inGame);
        assertFalse(TrackScreen.levelWon);
        // crashLevel1 turned this rotary twice, to 15. Reading 13 here, with the train back at x
        // 240 and blocked cleared, shows a full reset rather than a resumed run.
        assertEquals(13, TrackScreen.tileTypes[4][4]);
        assertEquals(240, TrackScreen.trains.get(0).pos.x, 0);
        assertFalse(TrackScreen.trains.get(0).blocked);
    }
}
