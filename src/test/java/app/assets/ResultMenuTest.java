/*
 * Covers the panel that the in-game menu button at 80,155 opens, whose behaviour depends on
 * whether a rewarded ad is ready. Reflection reaches the launcher's private rewardedVideoAd field,
 * both to read the ad after it is shown and to put a newly built object there. With an ad, Next
 * shows it and skips to level 2. Without one, both buttons just close the panel.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.railtrackmaze.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResultMenuTest {
    private static Field rewardedAd() throws NoSuchFieldException {
        Field ad = AndroidLauncher.class.getDeclaredField("rewardedVideoAd");
        ad.setAccessible(true);
        return ad;
    }

    /** The ad library had no rewarded ad to give. */
    private static void noRewardedAd(Player player) throws ReflectiveOperationException {
        // Puts a newly built object in the field, which leaves adReady false when the panel next
        // opens.
        rewardedAd().set(player.activity, new com.google.android.gms.ads.d0.c());
    }

    @Test
    public void withAnAdReadyNextShowsItAndSkipsToTheNextLevelUnlocked() throws Exception {
        Player player = new Player().playOn().tap(80, 155);
        assertTrue(ResultMenu.adReady);

        player.tap(460, 155);
        assertFalse(ResultMenu.adReady);
        assertEquals(2, TrackScreen.level);
        assertEquals(2, GameHub.currentLevel);
        // The skip happens within the tap, before any frame, and H() on the object in the field
        // then reads true.
        assertTrue(((com.google.android.gms.ads.d0.c) rewardedAd().get(player.activity)).H());

        player.frames(60);
        assertFalse(TrackScreen.showMenu);
        assertTrue(TrackScreen.inGame);
        assertEquals(21, TrackScreen.tileTypes[5][3]);
    }

    @Test
    public void withoutAnAdBothButtonsCloseIt() throws Exception {
        Player player = new Player().playOn();
        // Done before the menu tap, since adReady is decided as the panel opens.
        noRewardedAd(player);
        player.tap(80, 155);
        assertTrue(TrackScreen.showMenu);
        assertFalse(ResultMenu.adReady);

        player.tap(460, 155).frames(60);
        assertFalse(TrackScreen.showMenu);
        assertEquals(1, TrackScreen.level);
        assertEquals(1, GameHub.currentLevel);

        // Replaced again so the second opening also finds no ad. Then 300,155 checks the panel's
        // other button.
        noRewardedAd(player);
        player.tap(80, 155).tap(300, 155).frames(60);
        assertFalse(TrackScreen.showMenu);
        assertEquals(1, TrackScreen.level);
    }
}
