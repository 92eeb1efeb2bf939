/*
 * Opens Settings from the main menu and toggles music and sound twice each, checking TrackScreen's
 * flags and the main music's state. It then closes the panel back to the main menu.
 */
package app.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void musicAndSoundSwitchOffAndOnAndCloseReturnsToTheMenu() {
        Player player = new Player().tap(755, 315).frames(45);
        assertTrue(TrackScreen.showSettings);

        // Music off stops the track and its looping, and music on restarts both. The sound toggle
        // below leaves music untouched.
        player.tap(555, 160);
        assertFalse(TrackScreen.musicEnabled);
        assertFalse(Assets.mainMusic.playing || Assets.mainMusic.looping);
        player.tap(555, 160);
        assertTrue(TrackScreen.musicEnabled);
        assertTrue(Assets.mainMusic.playing && Assets.mainMusic.looping);

        player.tap(555, 250);
        assertFalse(TrackScreen.soundEnabled);
        assertTrue(TrackScreen.musicEnabled);
        player.tap(555, 250);
        assertTrue(TrackScreen.soundEnabled);

        player.tap(87, 237);
        assertFalse(TrackScreen.showSettings);
        assertTrue(TrackScreen.showMainMenu);
    }
}
