/*
 * Taps each main-menu button on a fresh start and checks the result. Start and Options open their
 * panels after the menu slides away for 31 frames. Continue starts the highest unlocked level.
 * Share and Rate start activities, which are read back from the Robolectric shadow.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.free.railtrackmaze.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void startSlidesTheMenuAwayAndOpensTheModePanel() {
        new Player().tap(415, 265).frames(31);

        assertFalse(TrackScreen.showMainMenu);
        assertTrue(TrackScreen.showModeSelect);
    }

    @Test
    public void continuePlaysTheHighestUnlockedLevel() {
        // Seeds level 4 before the Player starts so the launcher reads it. Tile 21, the start
        // piece, at row 5, column 0 shows level 4's grid, and the water background comes on with
        // it.
        Player.saved(4);
        new Player().playOn();

        assertTrue(TrackScreen.inGame);
        assertFalse(TrackScreen.showMainMenu);
        assertEquals(4, TrackScreen.level);
        assertEquals(21, TrackScreen.tileTypes[5][0]);
        assertTrue(GameHub.waterBgEnabled);
    }

    @Test
    public void optionsOpensTheSettingsOnceTheMenuHasSlidAway() {
        new Player().tap(755, 315).frames(31);

        assertTrue(TrackScreen.showSettings);
        assertFalse(TrackScreen.showMainMenu);
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        Player player = new Player().tap(755, 170);

        Intent chooser = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it offers in EXTRA_INTENT, so the shared text is checked
        // there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AndroidLauncher.shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(AndroidLauncher.shareUrl.endsWith("id=com.free.railtrackmaze"));
    }

    @Test
    public void rateOpensTheLinkUrl() {
        // Rate needs no frames, because the VIEW intent starts during the tap.
        Player player = new Player().tap(55, 170);

        Intent view = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MainMenu.linkUrl, view.getDataString());
    }
}
