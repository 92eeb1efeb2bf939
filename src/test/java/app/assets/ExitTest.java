/*
 * Exercises the exit panel that a back press raises on the main menu. Yes must save progress,
 * finish the activity and call System.exit with status 0. No returns to the level menu. The Yes
 * case installs a SecurityManager for its duration so the test survives System.exit.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    @SuppressWarnings("removal")
    public void yesSavesTheProgressAndEndsTheApp() {
        int[] exitStatus = {-1};
        // checkPermission is left empty so every other check passes, including setting this
        // manager. checkExit records the status and throws, so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("the test run goes on");
            }
        });
        try {
            Player player = new Player().back().tap(220, 227).frames(60);

            assertEquals(0, exitStatus[0]);
            assertTrue(player.activity.isFinishing());
            SharedPreferences saved = player.activity.getSharedPreferences("GameLevel", 0);
            assertEquals(1, saved.getInt("GameLevel", 0));
            assertEquals("0", saved.getString("sa109", null));
        } finally {
            // Removed in finally, so later tests run without it even when an assertion fails.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void noReturnsToTheLevelMenu() {
        Player player = new Player().back().tap(555, 227).frames(60);

        assertFalse(TrackScreen.showExitPanel);
        assertTrue(TrackScreen.showMainMenu);
        assertFalse(player.activity.isFinishing());
    }
}
