/*
 * Reaches the level map through the main menu and the water theme, then checks level taps,
 * scrolling and the two ways back to the mode panel. With fresh saved state only level 1 is
 * unlocked. A tap on its spot plays it, and a tap on the locked spot below does nothing.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
    private Player openMap() {
        // 415,265 is Start. The 31 frames let the menu slide away before 165,240 picks the water
        // theme, and 16 more frames let the map open.
        return new Player().tap(415, 265).frames(31).tap(165, 240).frames(16);
    }

    @Test
    public void tappingAnUnlockedLevelPlaysIt() {
        Player player = openMap().tap(380, 150).frames(2);

        assertTrue(player.screen() instanceof TrackScreen);
        assertTrue(TrackScreen.inGame);
        assertEquals(1, TrackScreen.level);
        assertEquals(21, TrackScreen.tileTypes[4][0]);
    }

    @Test
    public void lockedLevelsDoNothing() {
        Player player = openMap().tap(380, 250).frames(2);

        assertTrue(player.screen() instanceof LevelMapScreen);
        assertEquals(1, TrackScreen.level);
    }

    @Test
    public void dragScrollsAndAFastSwipeFlingsOnUntilItStops() {
        // Dragging down first and waiting for scrollDown to clear pins the offset at 0, so the
        // next drag starts from a known place.
        Player player = openMap().drag(380, 60, 380, 400).until(() -> !LevelMapScreen.scrollDown);
        assertEquals(0, LevelMapScreen.scrollOffset, 0);

        // An upward drag of 340 units in five 16 ms steps leaves a negative offset with scrollUp
        // set. The fling then carries the offset further below where the drag left it before it
        // stops.
        player.drag(380, 400, 380, 60);
        float dragged = LevelMapScreen.scrollOffset;
        assertTrue(dragged < 0);
        assertTrue(LevelMapScreen.scrollUp);

        player.until(() -> !LevelMapScreen.scrollUp);
        assertTrue(LevelMapScreen.scrollOffset < dragged);
    }

    @Test
    public void theMenuButtonReturnsToTheModePanel() {
        Player player = openMap().tap(77, 237);

        assertTrue(player.screen() instanceof TrackScreen);
        assertTrue(TrackScreen.showModeSelect);
    }

    @Test
    public void backReturnsToTheModePanel() {
        Player player = openMap().back();

        assertTrue(player.screen() instanceof TrackScreen);
        assertTrue(TrackScreen.showModeSelect);
    }
}
