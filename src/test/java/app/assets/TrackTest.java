/*
 * Follows the train through several levels, reading positions, routed cells and tile values from
 * TrackScreen. Positions use tapCell's grid: x is 240 + 70 × column and y is 60 + 70 × (5 − row),
 * so the train's start at 240,130 is row 4, column 0. The cases cover a run to the finish, blasts
 * and blocks at dead ends and at the grid edge, and route growth as pieces connect. They also
 * cover rotary and junction tile values.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private static Walker train() {
        return TrackScreen.trains.get(0);
    }

    @Test
    public void theTrainRunsTheRouteToTheFinishWithItsWagonsOneCellApart() {
        Player player = new Player().winLevel1();

        assertTrue(TrackScreen.showCompletion);
        assertFalse(TrackScreen.levelWon);
        // 660,340 is row 1, column 6, where the route ends. The wagons trail on the same row at
        // columns 5 and 4, 70 apart.
        assertEquals(660, train().pos.x, 0);
        assertEquals(340, train().pos.y, 0);
        assertEquals(590, TrackScreen.firstWagons.get(0).position.x, 0);
        assertEquals(340, TrackScreen.firstWagons.get(0).position.y, 0);
        assertEquals(520, TrackScreen.secondWagons.get(0).position.x, 0);
        assertEquals(340, TrackScreen.secondWagons.get(0).position.y, 0);
        assertFalse(Assets.movingTrainMusic.playing);
    }

    @Test
    public void aDeadEndBlastsTheTrainAndRaisesTheFailedPanel() {
        Player player = new Player().playOn().tapCell(4, 4).tapCell(4, 4).tapCell(4, 0);
        assertTrue(Assets.movingTrainMusic.playing);

        player.until(() -> train().blocked);
        // 520,130 is row 4, column 4, the rotary that the two turns left pointing into the empty
        // cell.
        assertEquals(520, TrackScreen.blastX);
        assertEquals(130, TrackScreen.blastY);
        assertFalse(TrackScreen.levelWon);

        // levelWon turns true after the blast while showCompletion stays false, and blocked has
        // been cleared by then.
        player.until(() -> TrackScreen.levelWon);
        assertFalse(train().blocked);
        assertFalse(TrackScreen.showCompletion);
        assertFalse(Assets.movingTrainMusic.playing);
    }

    @Test
    public void aPieceLeadingOffTheGridBlocksTheTrainAtTheEdge() {
        Player.saved(4);
        // Level 4 starts at row 5, column 0, and the train stops at column 6 on that row.
        Player player = new Player().playOn().tapCell(5, 0).until(() -> train().blocked);

        assertEquals(5, train().row);
        assertEquals(6, train().col);
        player.until(() -> TrackScreen.levelWon);
        assertTrue(TrackScreen.levelWon);
    }

    @Test
    public void theRouteStopsAtAPieceThatDoesNotConnectAndChainsThroughTheTurnOnceItDoes() {
        Player player = new Player().playOn().frames(10);
        // Before any turn the route holds four cells and ends at column 3, short of the rotary at
        // column 4. Three turns to 16 connect it, and the route grows to ten cells ending at row
        // 1, column 6.
        assertEquals(4, TrackScreen.cells.size());
        assertEquals(3, TrackScreen.cells.get(3).col);

        player.tapCell(4, 4).tapCell(4, 4).tapCell(4, 4).frames(10);
        assertEquals(10, TrackScreen.cells.size());
        Bounds last = TrackScreen.cells.get(9);
        assertEquals(1, last.row);
        assertEquals(6, last.col);
    }

    @Test
    public void aCrossingIsChainedAgainWhenTheRouteComesBackThroughIt() {
        Player.saved(29);
        new Player().playOn().tapCell(0, 2).until(() -> TrackScreen.showCompletion);

        assertTrue(TrackScreen.showCompletion);
        // Level 29's route passes row 3, column 2 twice, as entries 3 and 7.
        Bounds again = TrackScreen.cells.get(7);
        assertEquals(3, again.row);
        assertEquals(2, again.col);
        assertEquals(3, TrackScreen.cells.get(3).row);
        assertEquals(2, TrackScreen.cells.get(3).col);
    }

    @Test
    public void aStraightLeadingIntoAPieceThatDoesNotConnectBlocksTheTrain() {
        new Player().playOn().tapCell(4, 0).until(() -> train().blocked);

        assertEquals(4, train().row);
        // In its starting state, 13, the rotary at column 4 does not connect, so the train stops
        // at column 3.
        assertEquals(3, train().col);
    }

    @Test
    public void rotaryPiecesTurnThroughTheirCycles() {
        Player player = new Player().playOn();
        // Each tap advances the value by one, and 16 wraps back to 13.
        int[] turns = {14, 15, 16, 13};
        for (int turn : turns) {
            player.tapCell(4, 4);
            assertEquals(turn, TrackScreen.tileTypes[4][4]);
        }
    }

    @Test
    public void pairedRotariesSwapBackAndForth() {
        Player.saved(5);
        Player player = new Player().playOn().tapCell(2, 3).tapCell(2, 4).tapCell(4, 3).tapCell(4, 4);
        assertEquals(12, TrackScreen.tileTypes[2][3]);
        assertEquals(18, TrackScreen.tileTypes[2][4]);
        assertEquals(17, TrackScreen.tileTypes[4][3]);
        assertEquals(11, TrackScreen.tileTypes[4][4]);
        player.tapCell(2, 3).tapCell(2, 4);
        assertEquals(11, TrackScreen.tileTypes[2][3]);
        assertEquals(17, TrackScreen.tileTypes[2][4]);
    }

    @Test
    public void junctionsSwitchBetweenTheirTwoWays() {
        Player.saved(2);
        Player player = new Player().playOn().tapCell(2, 2);
        assertEquals(42, TrackScreen.tileTypes[2][2]);

        player.tapCell(2, 2);
        assertEquals(46, TrackScreen.tileTypes[2][2]);
    }
}
