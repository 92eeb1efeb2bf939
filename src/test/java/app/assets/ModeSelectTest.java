/*
 * Opens the mode panel from the main menu and checks two things. Each of its three theme buttons
 * opens the level map with exactly one of GameHub's background flags set. Its back button returns
 * to the main menu with all three flags cleared.
 */
package app.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeSelectTest {
    private Player openModePanel() {
        return new Player().tap(415, 265).frames(31);
    }

    @Test
    public void eachThemeOpensTheLevelMapOnItsOwnGround() {
        Player player = openModePanel().tap(165, 240).frames(16);
        assertTrue(player.screen() instanceof LevelMapScreen);
        assertTrue(GameHub.waterBgEnabled && !GameHub.iceBgEnabled && !GameHub.desertBgEnabled);

        // 77,237 is the level map's menu button, which leads back to the mode panel. 405,240 and
        // then 635,240 pick the other two themes, each followed by 16 frames for the map to open.
        player.tap(77, 237).tap(405, 240).frames(16);
        assertTrue(player.screen() instanceof LevelMapScreen);
        assertTrue(GameHub.iceBgEnabled && !GameHub.desertBgEnabled && !GameHub.waterBgEnabled);

        player.tap(77, 237).tap(635, 240).frames(16);
        assertTrue(player.screen() instanceof LevelMapScreen);
        assertTrue(GameHub.desertBgEnabled && !GameHub.iceBgEnabled && !GameHub.waterBgEnabled);
    }

    @Test
    public void backReturnsToTheMainMenu() {
        Player player = openModePanel().tap(30, 450);

        assertTrue(player.screen() instanceof TrackScreen);
        assertTrue(TrackScreen.showMainMenu);
        assertFalse(GameHub.waterBgEnabled || GameHub.iceBgEnabled || GameHub.desertBgEnabled);
    }
}
