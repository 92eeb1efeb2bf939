/*
 * Checks what a fresh start leaves in place: a full-screen window, an instance of
 * com.google.android.gms.ads.h second in the content layout, TrackScreen with the main menu,
 * loaded assets, and the main music playing in a loop.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsTheGameFullScreenWithItsAssetsAndTheMainMenu() {
        Player player = new Player();

        assertTrue((player.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup layout = (ViewGroup) ((ViewGroup) player.activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(1) instanceof com.google.android.gms.ads.h);
        assertTrue(player.screen() instanceof TrackScreen);
        assertTrue(TrackScreen.showMainMenu);
        // Both sizes are 70, the same cell size tapCell uses for the grid.
        assertEquals(70, Assets.simpleTrack.x());
        assertEquals(70, Assets.simpleTrack.v());
        for (com.badlogic.gdx.graphics.g2d.TextureRegion frame : Assets.whiteFogFrames) {
            assertNotNull(frame);
        }
        assertEquals(1750, Assets.blastRegion.e().x());
        assertNotNull(Assets.candyFont32);
        assertTrue(Assets.mainMusic.playing && Assets.mainMusic.looping);
    }
}
