/*
 * Taps the in-game buttons on the left of the screen while level 1 runs, and checks their effect
 * on the train, its wagons, the music and the panel flags.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameButtonsTest {
    @Test
    public void restartPutsTheTrainBackOnTheStartPiece() {
        Player player = new Player().playOn().tapCell(4, 0).frames(60);
        // After 60 frames of about 16 ms each, the train has moved on from its start at x 240.
        assertTrue(TrackScreen.trains.get(0).pos.x > 300);

        player.tap(40, 240).frames(2);
        assertEquals(240, TrackScreen.trains.get(0).pos.x, 0);
        assertFalse(TrackScreen.levelStarted);
        assertFalse(Assets.movingTrainMusic.playing);
    }

    @Test
    public void speedSwitchesTheTrainAndItsWagonsBetween3And5() {
        // No frames are needed here. The first tap switches the speed from 3 to 5 at once for the
        // train and the first entry of both wagon lists, and a second tap switches it back.
        Player player = new Player().playOn().tap(150, 240);
        assertEquals(5, TrackScreen.trains.get(0).clockSpeed);
        assertEquals(5, TrackScreen.firstWagons.get(0).speed);
        assertEquals(5, TrackScreen.secondWagons.get(0).speed);

        player.tap(150, 240);
        assertEquals(3, TrackScreen.trains.get(0).clockSpeed);
    }

    @Test
    public void returnGoesBackToTheLevelMenu() {
        new Player().playOn().tap(80, 70).frames(1);

        assertTrue(TrackScreen.showMainMenu);
        assertFalse(TrackScreen.inGame);
    }

    @Test
    public void theMenuButtonOpensTheResultsPanelAndAsksTheLauncherForARewardedAd() {
        new Player().playOn().tap(80, 155);

        assertTrue(TrackScreen.showMenu);
        // adReady reads true here because the rewarded ad field is left as the launcher set it,
        // unlike in ResultMenuTest.
        assertTrue(ResultMenu.adReady);
    }
}
