/*
 * Taps each button on the completion panel that winLevel1 brings up, then reads TrackScreen and
 * GameHub statics after enough frames for the panel to act. Menu and Next both move the level and
 * the unlock to 2 and show one interstitial. Replay, Settings and Share each have their own
 * results. Two cases seed saved progress first: replaying an earlier level unlocks nothing, and
 * finishing level 110 wraps play to level 1 and offers the rate dialog.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletionTest {
    @Test
    public void menuOpensTheLevelMenuWithTheNextLevelUnlocked() throws Exception {
        Player player = new Player().winLevel1();
        // Set up after the win, so only an interstitial caused by the button press is counted.
        int[] interstitials = player.countInterstitials();

        player.tap(215, 250).frames(60);
        assertTrue(TrackScreen.showMainMenu);
        assertFalse(TrackScreen.inGame || TrackScreen.showCompletion);
        assertEquals(2, TrackScreen.level);
        assertEquals(2, GameHub.currentLevel);
        assertEquals(1, interstitials[0]);
    }

    @Test
    public void nextPlaysTheNextLevelUnlocked() throws Exception {
        Player player = new Player().winLevel1();
        int[] interstitials = player.countInterstitials();

        player.tap(605, 250).frames(60);
        assertTrue(TrackScreen.inGame);
        assertFalse(TrackScreen.showCompletion);
        assertEquals(2, TrackScreen.level);
        assertEquals(2, GameHub.currentLevel);
        // Tile 21 is the start piece. Finding it at row 5, column 3 shows that level 2's grid was
        // loaded, and not level 1's, whose start is at row 4, column 0.
        assertEquals(21, TrackScreen.tileTypes[5][3]);
        assertEquals(1, interstitials[0]);
    }

    @Test
    public void replayPlaysTheSameLevelAgain() {
        new Player().winLevel1().tap(405, 250).frames(60);

        assertTrue(TrackScreen.inGame);
        assertFalse(TrackScreen.showCompletion);
        assertEquals(1, TrackScreen.level);
        assertEquals(1, GameHub.currentLevel);
        // winLevel1 turned this rotary three times, to 16. Reading 13 again, with the train back
        // at x 240, shows the level was rebuilt from scratch.
        assertEquals(13, TrackScreen.tileTypes[4][4]);
        assertEquals(240, TrackScreen.trains.get(0).pos.x, 0);
    }

    @Test
    public void settingsOpensTheSettings() {
        new Player().winLevel1().tap(755, 305).frames(60);

        assertTrue(TrackScreen.showSettings);
    }

    @Test
    public void shareOpensTheChooserAtOnce() {
        Player player = new Player().winLevel1().tap(755, 185);

        // No frames run before the check, because the chooser starts within the tap itself.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(player.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void finishingAnEarlierLevelUnlocksNothing() {
        Player.saved(3);
        // Reaches level 1 through the mode panel and the level map, since Continue would start
        // level 3. It then wins the level the same way winLevel1 does and presses Next.
        new Player().tap(415, 265).frames(31).tap(165, 240).frames(16).tap(380, 150).frames(2)
                .tapCell(4, 4).tapCell(4, 4).tapCell(4, 4).tapCell(4, 0).until(() -> TrackScreen.showCompletion)
                .tap(605, 250).frames(60);

        assertEquals(2, TrackScreen.level);
        // Next moved the playing level from 1 to 2 but left the unlock at 3, the higher value
        // already saved.
        assertEquals(3, GameHub.currentLevel);
    }

    @Test
    public void afterTheLastLevelTheRateDialogOpensTheStorePageAndPlayWrapsToLevel1() {
        Player.saved(110);
        // Saved level 110 is solved with these three taps. Next then starts level 1, whose start
        // piece is at row 4, column 0, and raises the rate button.
        Player player = new Player().playOn().tapCell(1, 1).tapCell(3, 4).tapCell(5, 3)
                .until(() -> TrackScreen.showCompletion).tap(605, 250).frames(60);

        assertTrue(TrackScreen.showRateButton);
        assertEquals(1, TrackScreen.level);
        assertEquals(21, TrackScreen.tileTypes[4][0]);

        // The rate button hides itself and starts a VIEW intent for the store details page.
        player.tap(400, 260);
        assertFalse(TrackScreen.showRateButton);
        Intent view = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
