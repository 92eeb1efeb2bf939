/*
 * Drives the back key through the game's screens with Player and reads TrackScreen's static flags
 * after each press. From a running level, one press lands on the level menu with the train music
 * stopped. A second press raises the exit panel without finishing the activity. Back from Settings
 * or from the mode panel also returns to the level menu.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backLeavesTheGameForTheLevelMenuAndThereRaisesTheExitPanelWithAnInterstitial() throws Exception {
        Player player = new Player().playOn().tapCell(4, 0).frames(5);
        // Counting starts only once the level is running, so the single interstitial expected
        // below comes from the two back presses.
        int[] interstitials = player.countInterstitials();

        player.back();
        assertTrue(TrackScreen.showMainMenu);
        assertFalse(TrackScreen.inGame || TrackScreen.showExitPanel);
        assertFalse(Assets.movingTrainMusic.playing);
        assertFalse(player.activity.isFinishing());

        player.back();
        assertTrue(TrackScreen.showExitPanel);
        assertEquals(1, interstitials[0]);
    }

    @Test
    public void backFromTheSettingsReturnsToTheLevelMenu() {
        new Player().tap(755, 315).frames(31).back();

        assertTrue(TrackScreen.showMainMenu);
    }

    @Test
    public void backFromTheModePanelReturnsToTheLevelMenu() {
        new Player().tap(415, 265).frames(31).back();

        assertTrue(TrackScreen.showMainMenu);
    }

    @Test
    public void backThatReachesTheActivityStepsBackThroughTheScreens() {
        Player player = new Player().playOn();

        // Calls onBackPressed directly instead of dispatching key events, and expects the same two
        // steps as the key presses above.
        player.activity.onBackPressed();
        assertTrue(TrackScreen.showMainMenu);
        assertFalse(TrackScreen.inGame);
        player.activity.onBackPressed();
        assertTrue(TrackScreen.showExitPanel);
        assertFalse(player.activity.isFinishing());
    }
}
