/*
 * Moves one sprite across a grid of integer tile codes in TrackScreen.tileTypes, one cell at a
 * time, turning it gradually on curve codes and drawing it each frame. updateAndRender is the
 * per-frame entry point. It reads the direction of travel from the current row and col against
 * lastRow and lastCol, picks a rotation from that direction and the code under the walker, and
 * steps pos toward target. When the walker stops in a cell it has not handled yet, it runs
 * advanceTile and then checkBlocked, records that cell as last, and calls
 * TrackScreen.advanceTrack. State shared with the rest of the program goes through TrackScreen's
 * static fields and the static anyMoved flag, which every Walker instance shares.
 */
package app.assets;

public class Walker
{
    /**
     * Each Walker builds its own Sprite from Assets.train. Its position and rotation are set only
     * in the frames where one of the direction branches in updateAndRender matches.
     */
    com.badlogic.gdx.graphics.g2d.Sprite sprite;
    /**
     * Recomputed every frame from pos, target and clockSpeed before pos moves. Its x and y are
     * both the amount added per frame on that axis and the distance under which pos snaps to
     * target.
     */
    Point2D stepSize; 
    /**
     * row and col are the cell being entered, and lastRow and lastCol the cell where the walker
     * last stopped. Direction is inferred only by comparing them: for example col 4 with lastCol 3
     * in the same row selects the branches for increasing col. The four angle fields hold the
     * rotation in progress for each entry direction, with base values 0, 90, 180 and 270.
     */
    public int row, col, lastRow, lastCol, clockSpeed, angleRight, angleUp, angleLeft, angleDown;
    /**
     * Only ever set to true in this class, by checkBlocked or by stop codes 21 to 24. A true value
     * keeps pos still from then on.
     */
    public boolean blocked;
    /**
     * Static, so one walker moving sets it for all of them. Nothing in this class resets it, and
     * no walker sprite is drawn until it is true.
     */
    public static boolean anyMoved;
    /**
     * Assigned only in the constructor and when the walker stops, and not read in this class.
     */
    Point2D lastTarget;
    /**
     * Current pixel position. It drives the sprite, the fog frame and TrackScreen.blastX and
     * blastY.
     */
    Point2D pos;
    /**
     * The pixel position pos moves toward. This class never reassigns it after construction, so
     * any new target has to come from outside.
     */
    Point2D target;
    /**
     * Index into Assets.whiteFogFrames, advanced once per updateAndRender call.
     */
    public int frame;
    /**
     * Grows by clockSpeed on every frame spent in a curve branch and resets to 0 whenever the
     * walker is stopped or blocked. A turn begins in a cell only once this reaches spinDelay.
     */
    private float spinProgress;
    /**
     * Compared against spinProgress, so the delay in frames depends on clockSpeed. With clockSpeed
     * 3, spinProgress reads 3, 6, and so on up to 27 on the ninth frame, and that frame is the
     * first to change the angle.
     */
    public int spinDelay = 27;
    /**
     * Multiplied by clockSpeed to get degrees per frame. With clockSpeed 2 the active angle moves
     * 4 degrees each frame once turning starts.
     */
    public int spinStep = 2;
    /**
     * Initial value comes from the caller. Only arrival on codes 25 to 29 sets it to true here.
     */
    public boolean reachedFinish;
    public int kind = 0;
    /**
     * lastR and lastC let the caller create a walker that already has a direction of travel,
     * because updateAndRender compares row and col against them on the first frame.
     */
    public Walker(Point2D start, Point2D target1, int lastR, int lastC, int row1, int col1, boolean finished, int walkerKind, int clock)
    {
        sprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.train);
	stepSize = new Point2D(0, 0);
	// lastTarget and pos start at the start point, and target starts at target1. All three are new
	// objects, so moving pos never changes the caller's start or target1.
	lastTarget = new Point2D(start.x, start.y);
        pos = new Point2D(start.x, start.y);
        target = new Point2D(target1.x, target1.y);
        lastRow = lastR;
        lastCol = lastC;
        reachedFinish = finished;
        row = row1;
        col = col1;
        kind = walkerKind;
        clockSpeed = clock;
        // The four base angles are the values every branch in updateAndRender restores for
        // directions it is not turning in.
        angleRight = 0;
        angleUp = 90;
	angleLeft = 180;
        angleDown = 270;
    }

    /**
     * Rewrites the code of the cell (row, col) the walker has just entered, mapping only the
     * listed codes. 11 to 16 lose 10, 17 and 18 become 77 and 78, and 31 to 38 and 41 to 48 gain
     * 20. For example 33 becomes 53 and 45 becomes 65. Any other code, including one already
     * rewritten, is left unchanged, so calling this again on the same cell has no further effect.
     * It reads the static grid directly, so row and col must be valid indices.
     */
    public void advanceTile()
    {
	// The chain stops at the first match. Each branch writes a value outside 11 to 18 and 31 to
	// 48, so a rewritten cell cannot be matched again.
	if (TrackScreen.tileTypes[row][col] == 11)
	    TrackScreen.tileTypes[row][col] = 1;
	else if (TrackScreen.tileTypes[row][col] == 12)
	    TrackScreen.tileTypes[row][col] = 2;
	else if (TrackScreen.tileTypes[row][col] == 13)
	    TrackScreen.tileTypes[row][col] = 3;
	else if (TrackScreen.tileTypes[row][col] == 14)
	    TrackScreen.tileTypes[row][col] = 4;
	else if (TrackScreen.tileTypes[row][col] == 15)
	    TrackScreen.tileTypes[row][col] = 5;
	else if (TrackScreen.tileTypes[row][col] == 16)
	    TrackScreen.tileTypes[row][col] = 6;
	else if (TrackScreen.tileTypes[row][col] == 17)
	    TrackScreen.tileTypes[row][col] = 77;
	else if (TrackScreen.tileTypes[row][col] == 18)
	    TrackScreen.tileTypes[row][col] = 78;
	else if (TrackScreen.tileTypes[row][col] == 31)
	    TrackScreen.tileTypes[row][col] = 51;
	else if (TrackScreen.tileTypes[row][col] == 32)
	    TrackScreen.tileTypes[row][col] = 52;
	else if (TrackScreen.tileTypes[row][col] == 33)
	    TrackScreen.tileTypes[row][col] = 53;
	else if (TrackScreen.tileTypes[row][col] == 34)
	    TrackScreen.tileTypes[row][col] = 54;
	else if (TrackScreen.tileTypes[row][col] == 35)
	    TrackScreen.tileTypes[row][col] = 55;
	else if (TrackScreen.tileTypes[row][col] == 36)
	    TrackScreen.tileTypes[row][col] = 56;
	else if (TrackScreen.tileTypes[row][col] == 37)
	    TrackScreen.tileTypes[row][col] = 57;
	else if (TrackScreen.tileTypes[row][col] == 38)
	    TrackScreen.tileTypes[row][col] = 58;
	else if (TrackScreen.tileTypes[row][col] == 41)
	    TrackScreen.tileTypes[row][col] = 61;
	else if (TrackScreen.tileTypes[row][col] == 42)
	    TrackScreen.tileTypes[row][col] = 62;
	else if (TrackScreen.tileTypes[row][col] == 43)
	    TrackScreen.tileTypes[row][col] = 63;
	else if (TrackScreen.tileTypes[row][col] == 44)
	    TrackScreen.tileTypes[row][col] = 64;
	else if (TrackScreen.tileTypes[row][col] == 45)
	    TrackScreen.tileTypes[row][col] = 65;
	else if (TrackScreen.tileTypes[row][col] == 46)
	    TrackScreen.tileTypes[row][col] = 66;
	else if (TrackScreen.tileTypes[row][col] == 47)
	    TrackScreen.tileTypes[row][col] = 67;
	else if (TrackScreen.tileTypes[row][col] == 48)
	    TrackScreen.tileTypes[row][col] = 68;

    }

    // Marks the walker as blocked when the current tile leads off the board or into a tile that does not connect.
    public void checkBlocked(com.badlogic.gdx.graphics.g2d.l spriteBatch)
    {
	// The do { } while (false) runs its body once and gives each check a break. The first check
	// that sets blocked skips the rest of this block. The check after the block and the second do
	// block still run.
	do 
        {
            // Walker moving to a smaller col in the same row. The ten codes here are the same ten
            // that make updateAndRender turn angleLeft down. The walker is blocked if the cell at
            // row minus 1 holds one of the 21 listed codes.
            if (col < lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 3 || TrackScreen.tileTypes[row][col] == 13 || TrackScreen.tileTypes[row][col] == 31 || TrackScreen.tileTypes[row][col] == 35 || TrackScreen.tileTypes[row][col] == 45 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 51 || TrackScreen.tileTypes[row][col] == 55 || TrackScreen.tileTypes[row][col] == 65 || TrackScreen.tileTypes[row][col] == 77) {
                    // The row - 1 >= 0 guard keeps the neighbour lookup inside the array. The
                    // top-row case is handled by the next check instead.
                    if (row - 1 >= 0) {
			if (TrackScreen.tileTypes[row-1][col] == 1 || TrackScreen.tileTypes[row-1][col] == 3 || TrackScreen.tileTypes[row-1][col] == 6 || TrackScreen.tileTypes[row-1][col] == 11 || TrackScreen.tileTypes[row-1][col] == 13 || TrackScreen.tileTypes[row-1][col] == 16 || TrackScreen.tileTypes[row-1][col] == 41 || TrackScreen.tileTypes[row-1][col] == 44 || TrackScreen.tileTypes[row-1][col] == 45 || TrackScreen.tileTypes[row-1][col] == 48 || TrackScreen.tileTypes[row-1][col] == 9 || TrackScreen.tileTypes[row - 1][col] == 21 || TrackScreen.tileTypes[row - 1][col] == 23 || TrackScreen.tileTypes[row - 1][col] == 24 || TrackScreen.tileTypes[row - 1][col] == 25 || TrackScreen.tileTypes[row - 1][col] == 27 || TrackScreen.tileTypes[row - 1][col] == 28 || TrackScreen.tileTypes[row - 1][col] == 61 || TrackScreen.tileTypes[row - 1][col] == 64 || TrackScreen.tileTypes[row - 1][col] == 65 || TrackScreen.tileTypes[row - 1][col] == 68)
                            { blocked = true; break; } 
                    }
                }
            }
            // Same direction and code group as above, but at row 0, where no neighbour exists, the
            // walker is blocked outright.
            if (col < lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 3 || TrackScreen.tileTypes[row][col] == 13 || TrackScreen.tileTypes[row][col] == 31 || TrackScreen.tileTypes[row][col] == 35 || TrackScreen.tileTypes[row][col] == 45 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 51 || TrackScreen.tileTypes[row][col] == 55 || TrackScreen.tileTypes[row][col] == 65 || TrackScreen.tileTypes[row][col] == 77) {
                    if (row == 0) 
                        { blocked = true; break; }
                }
            }
             
            // Leftward travel on the group that makes updateAndRender turn angleLeft up. Here the
            // neighbour checked is at row plus 1, and the bound against TrackScreen.rowCount keeps
            // that index valid.
            if (row + 1 < TrackScreen.rowCount && col < lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 4 || TrackScreen.tileTypes[row][col] == 14 || TrackScreen.tileTypes[row][col] == 32 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 46 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 52 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 66 || TrackScreen.tileTypes[row][col] == 78) {
                    if (TrackScreen.tileTypes[row + 1][col] == 1 || TrackScreen.tileTypes[row + 1][col] == 4 || TrackScreen.tileTypes[row + 1][col] == 5 || TrackScreen.tileTypes[row + 1][col] == 11 || TrackScreen.tileTypes[row + 1][col] == 14 || TrackScreen.tileTypes[row + 1][col] == 15 || TrackScreen.tileTypes[row + 1][col] == 21 || TrackScreen.tileTypes[row + 1][col] == 22 || TrackScreen.tileTypes[row + 1][col] == 23 || TrackScreen.tileTypes[row + 1][col] == 25 || TrackScreen.tileTypes[row + 1][col] == 26 || TrackScreen.tileTypes[row + 1][col] == 27 || TrackScreen.tileTypes[row + 1][col] == 42 || TrackScreen.tileTypes[row + 1][col] == 43 || TrackScreen.tileTypes[row + 1][col] == 46 || TrackScreen.tileTypes[row + 1][col] == 47 || TrackScreen.tileTypes[row + 1][col] == 62 || TrackScreen.tileTypes[row + 1][col] == 63 || TrackScreen.tileTypes[row + 1][col] == 66 || TrackScreen.tileTypes[row + 1][col] == 67 || TrackScreen.tileTypes[row + 1][col] == 9)
                            { blocked = true; break; }
                }
            }
            if (col < lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 4 || TrackScreen.tileTypes[row][col] == 14 || TrackScreen.tileTypes[row][col] == 32 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 46 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 52 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 66 || TrackScreen.tileTypes[row][col] == 78) {
                    // The edge case for this group compares against the fixed row index 5, not
                    // against rowCount.
                    if (row == 5)
                    	{ blocked = true; break; }
                }
            }

   	    // Rightward travel (col greater than lastCol) on the group that turns angleRight down. The
   	    // neighbour at row plus 1 is tested against the same 21-code list used for the earlier
   	    // row-plus-1 check.
   	    if (row + 1 < TrackScreen.rowCount && col > lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 5 || TrackScreen.tileTypes[row][col] == 15 || TrackScreen.tileTypes[row][col] == 33 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 53 || TrackScreen.tileTypes[row][col] == 57 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 77) {
                    if (TrackScreen.tileTypes[row + 1][col] == 1 || TrackScreen.tileTypes[row + 1][col] == 4 || TrackScreen.tileTypes[row + 1][col] == 5 || TrackScreen.tileTypes[row + 1][col] == 11 || TrackScreen.tileTypes[row + 1][col] == 14 || TrackScreen.tileTypes[row + 1][col] == 15 || TrackScreen.tileTypes[row + 1][col] == 21 || TrackScreen.tileTypes[row + 1][col] == 22 || TrackScreen.tileTypes[row + 1][col] == 23 || TrackScreen.tileTypes[row + 1][col] == 25 || TrackScreen.tileTypes[row + 1][col] == 26 || TrackScreen.tileTypes[row + 1][col] == 27 || TrackScreen.tileTypes[row + 1][col] == 42 || TrackScreen.tileTypes[row + 1][col] == 43 || TrackScreen.tileTypes[row + 1][col] == 46 || TrackScreen.tileTypes[row + 1][col] == 47 || TrackScreen.tileTypes[row + 1][col] == 62 || TrackScreen.tileTypes[row + 1][col] == 63 || TrackScreen.tileTypes[row + 1][col] == 66 || TrackScreen.tileTypes[row + 1][col] == 67 || TrackScreen.tileTypes[row + 1][col] == 9)
                            { blocked = true; break; }
                }
            }
            // The edge case for the rightward row-plus-1 group, again compared against row 5.
            if (col > lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 5 || TrackScreen.tileTypes[row][col] == 15 || TrackScreen.tileTypes[row][col] == 33 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 53 || TrackScreen.tileTypes[row][col] == 57 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 77) {
                    if (row == 5) 
                      	{ blocked = true; break; }
                }
            }

            // Rightward travel on the group that turns angleRight up. The row-minus-1 neighbour
            // uses the same 21-code list as the first check.
            if (row - 1 >= 0 && col > lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 6 || TrackScreen.tileTypes[row][col] == 16 || TrackScreen.tileTypes[row][col] == 34 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 54 || TrackScreen.tileTypes[row][col] == 58 || TrackScreen.tileTypes[row][col] == 68 || TrackScreen.tileTypes[row][col] == 78) {
                    if (TrackScreen.tileTypes[row - 1][col] == 1 || TrackScreen.tileTypes[row - 1][col] == 3 || TrackScreen.tileTypes[row - 1][col] == 6 || TrackScreen.tileTypes[row - 1][col] == 11 || TrackScreen.tileTypes[row - 1][col] == 13 || TrackScreen.tileTypes[row - 1][col] == 16 || TrackScreen.tileTypes[row - 1][col] == 41 || TrackScreen.tileTypes[row - 1][col] == 44 || TrackScreen.tileTypes[row - 1][col] == 45 || TrackScreen.tileTypes[row - 1][col] == 48 || TrackScreen.tileTypes[row - 1][col] == 9 || TrackScreen.tileTypes[row - 1][col] == 21 || TrackScreen.tileTypes[row - 1][col] == 23 || TrackScreen.tileTypes[row - 1][col] == 24 || TrackScreen.tileTypes[row - 1][col] == 25 || TrackScreen.tileTypes[row - 1][col] == 27 || TrackScreen.tileTypes[row - 1][col] == 28 || TrackScreen.tileTypes[row - 1][col] == 61 || TrackScreen.tileTypes[row - 1][col] == 64 || TrackScreen.tileTypes[row - 1][col] == 65 || TrackScreen.tileTypes[row - 1][col] == 68)
                            { blocked = true; break; }
                }
            }
            // At row 0 there is no row-minus-1 neighbour, so this group blocks directly.
            if (col > lastCol && row == lastRow) {
                if (TrackScreen.tileTypes[row][col] == 6 || TrackScreen.tileTypes[row][col] == 16 || TrackScreen.tileTypes[row][col] == 34 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 54 || TrackScreen.tileTypes[row][col] == 58 || TrackScreen.tileTypes[row][col] == 68 || TrackScreen.tileTypes[row][col] == 78) {
                    if (row == 0)
                        { blocked = true; break; }
                }
            }
            // Travel toward a smaller row (row less than lastRow) on the group that turns angleUp
            // down. This checks the neighbour at col plus 1, bounded by TrackScreen.colCount.
            if (col + 1 < TrackScreen.colCount && row < lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 4 || TrackScreen.tileTypes[row][col] == 14 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 42 || TrackScreen.tileTypes[row][col] == 46 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 62 || TrackScreen.tileTypes[row][col] == 66 || TrackScreen.tileTypes[row][col] == 78) {
                    if (TrackScreen.tileTypes[row][col + 1] == 2 || TrackScreen.tileTypes[row][col + 1] == 3 || TrackScreen.tileTypes[row][col + 1] == 4 || TrackScreen.tileTypes[row][col + 1] == 12 || TrackScreen.tileTypes[row][col + 1] == 13 || TrackScreen.tileTypes[row][col + 1] == 14 || TrackScreen.tileTypes[row][col + 1] == 21 || TrackScreen.tileTypes[row][col + 1] == 22 || TrackScreen.tileTypes[row][col + 1] == 24 || TrackScreen.tileTypes[row][col + 1] == 25 || TrackScreen.tileTypes[row][col + 1] == 26 || TrackScreen.tileTypes[row][col + 1] == 28 || TrackScreen.tileTypes[row][col + 1] == 31 || TrackScreen.tileTypes[row][col + 1] == 32 || TrackScreen.tileTypes[row][col + 1] == 35 || TrackScreen.tileTypes[row][col + 1] == 36 || TrackScreen.tileTypes[row][col + 1] == 51 || TrackScreen.tileTypes[row][col + 1] == 52 || TrackScreen.tileTypes[row][col + 1] == 55 || TrackScreen.tileTypes[row][col + 1] == 56 || TrackScreen.tileTypes[row][col + 1] == 9)
                            { blocked = true; break; }
                }
            }
            if (row < lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 4 || TrackScreen.tileTypes[row][col] == 14 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 42 || TrackScreen.tileTypes[row][col] == 46 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 62 || TrackScreen.tileTypes[row][col] == 66 || TrackScreen.tileTypes[row][col] == 78) {
                    // The edge case for this group compares against the fixed column index 7.
                    if (col == 7)
                        { blocked = true; break; }

		}	
            }


            // Travel toward a smaller row on the group that turns angleUp up. This checks the
            // neighbour at col minus 1, and the col - 1 >= 0 guard keeps the index in range.
            if ((col - 1 >= 0) && (row < lastRow) && (col == lastCol)) {
		if (TrackScreen.tileTypes[row][col] == 5 || TrackScreen.tileTypes[row][col] == 15 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] == 43 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 17 | TrackScreen.tileTypes[row][col] == 57 || TrackScreen.tileTypes[row][col] == 63 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 77) {
			if (TrackScreen.tileTypes[row][col - 1] == 2 || TrackScreen.tileTypes[row][col - 1] == 5 || TrackScreen.tileTypes[row][col - 1] == 6 || TrackScreen.tileTypes[row][col - 1] == 12 || TrackScreen.tileTypes[row][col - 1] == 15 || TrackScreen.tileTypes[row][col - 1] == 16 || TrackScreen.tileTypes[row][col - 1] == 22 || TrackScreen.tileTypes[row][col - 1] == 23 || TrackScreen.tileTypes[row][col - 1] == 24 || TrackScreen.tileTypes[row][col - 1] == 26 || TrackScreen.tileTypes[row][col - 1] == 27 || TrackScreen.tileTypes[row][col - 1] == 28 || TrackScreen.tileTypes[row][col - 1] == 33 || TrackScreen.tileTypes[row][col - 1] == 34 || TrackScreen.tileTypes[row][col - 1] == 37 || TrackScreen.tileTypes[row][col - 1] == 38 || TrackScreen.tileTypes[row][col - 1] == 53 || TrackScreen.tileTypes[row][col - 1] == 54 || TrackScreen.tileTypes[row][col - 1] == 57 || TrackScreen.tileTypes[row][col - 1] == 58 || TrackScreen.tileTypes[row][col - 1] == 9)
                            { blocked = true; break; }

		}
            }
            // At col 0 there is no left neighbour, so this group blocks directly.
            if (row < lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 5 || TrackScreen.tileTypes[row][col] == 15 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] == 43 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 57 || TrackScreen.tileTypes[row][col] == 63 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 77) {
                    if (col == 0) 
                        { blocked = true; break; }

		}
            }
            // Travel toward a larger row on the group that turns angleDown up, checking the
            // neighbour at col plus 1.
            if (col + 1 < TrackScreen.colCount && row > lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 3 || TrackScreen.tileTypes[row][col] == 13 || TrackScreen.tileTypes[row][col] == 35 || TrackScreen.tileTypes[row][col] == 41 || TrackScreen.tileTypes[row][col] == 45 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 55 || TrackScreen.tileTypes[row][col] == 61 || TrackScreen.tileTypes[row][col] == 65 || TrackScreen.tileTypes[row][col] == 77) {
                    if (TrackScreen.tileTypes[row][col + 1] == 2 || TrackScreen.tileTypes[row][col + 1] == 3 || TrackScreen.tileTypes[row][col + 1] == 4 || TrackScreen.tileTypes[row][col + 1] == 12 || TrackScreen.tileTypes[row][col + 1] == 13 || TrackScreen.tileTypes[row][col + 1] == 14 || TrackScreen.tileTypes[row][col + 1] == 21 || TrackScreen.tileTypes[row][col + 1] == 22 || TrackScreen.tileTypes[row][col + 1] == 24 || TrackScreen.tileTypes[row][col + 1] == 25 || TrackScreen.tileTypes[row][col + 1] == 26 || TrackScreen.tileTypes[row][col + 1] == 28 || TrackScreen.tileTypes[row][col + 1] == 31 || TrackScreen.tileTypes[row][col + 1] == 32 || TrackScreen.tileTypes[row][col + 1] == 35 || TrackScreen.tileTypes[row][col + 1] == 36 || TrackScreen.tileTypes[row][col + 1] == 51 || TrackScreen.tileTypes[row][col + 1] == 52 || TrackScreen.tileTypes[row][col + 1] == 55 || TrackScreen.tileTypes[row][col + 1] == 56 || TrackScreen.tileTypes[row][col + 1] == 9)
                            { blocked = true; break; }

		}
            }
            // The edge case for the same group at column index 7.
            if (row > lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 3 || TrackScreen.tileTypes[row][col] == 13 || TrackScreen.tileTypes[row][col] == 35 || TrackScreen.tileTypes[row][col] == 41 || TrackScreen.tileTypes[row][col] == 45 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 55 || TrackScreen.tileTypes[row][col] == 61 || TrackScreen.tileTypes[row][col] == 65 || TrackScreen.tileTypes[row][col] == 77) {
                    if (col == 7)
                        { blocked = true; break; }

		}
            }
            // Travel toward a larger row on the group that turns angleDown down, checking the
            // col-minus-1 neighbour against the same 21 codes as the other left-neighbour check.
            if (col - 1 >= 0 && row > lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 6 || TrackScreen.tileTypes[row][col] == 16 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] == 44 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 58 || TrackScreen.tileTypes[row][col] == 64 || TrackScreen.tileTypes[row][col] == 68 || TrackScreen.tileTypes[row][col] == 78) {
                    if (TrackScreen.tileTypes[row][col - 1] == 2 || TrackScreen.tileTypes[row][col - 1] == 5 || TrackScreen.tileTypes[row][col - 1] == 6 || TrackScreen.tileTypes[row][col - 1] == 12 || TrackScreen.tileTypes[row][col - 1] == 15 || TrackScreen.tileTypes[row][col - 1] == 16 || TrackScreen.tileTypes[row][col - 1] == 22 || TrackScreen.tileTypes[row][col - 1] == 23 || TrackScreen.tileTypes[row][col - 1] == 24 || TrackScreen.tileTypes[row][col - 1] == 26 || TrackScreen.tileTypes[row][col - 1] == 27 || TrackScreen.tileTypes[row][col - 1] == 28 || TrackScreen.tileTypes[row][col - 1] == 33 || TrackScreen.tileTypes[row][col - 1] == 34 || TrackScreen.tileTypes[row][col - 1] == 37 || TrackScreen.tileTypes[row][col - 1] == 38 || TrackScreen.tileTypes[row][col - 1] == 53 || TrackScreen.tileTypes[row][col - 1] == 54 || TrackScreen.tileTypes[row][col - 1] == 57 || TrackScreen.tileTypes[row][col - 1] == 58 || TrackScreen.tileTypes[row][col - 1] == 9)
                            { blocked = true; break; }

		}
            }
            // At col 0 this group blocks without a neighbour lookup. This is the last check in the
            // first block.
            if (row > lastRow && col == lastCol) {
                if (TrackScreen.tileTypes[row][col] == 6 || TrackScreen.tileTypes[row][col] == 16 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] == 44 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 58 || TrackScreen.tileTypes[row][col] == 64 || TrackScreen.tileTypes[row][col] == 68 || TrackScreen.tileTypes[row][col] == 78) {
                    if (col == 0)
                        { blocked = true; break; }
                }
            }
	}
	while (false);
	// Sits outside both do blocks, so it has no break: it may set blocked and control still
	// continues into the second block. It covers rightward travel on the straight-run codes plus
	// code 21, tested against the col-plus-1 neighbour list.
	if (col + 1 < TrackScreen.colCount && col > lastCol && row == lastRow) {
	    // Because && binds tighter than ||, each range test such as >= 41 && <= 46 forms its own
	    // term. Code 44 therefore matches through the 41 to 46 range, and 47 does not match.
	    if (TrackScreen.tileTypes[row][col] == 21 || TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 1 || TrackScreen.tileTypes[row][col] == 11 || TrackScreen.tileTypes[row][col] >= 41 && TrackScreen.tileTypes[row][col] <= 46 || TrackScreen.tileTypes[row][col] >= 61 && TrackScreen.tileTypes[row][col] <= 66) {
		if (TrackScreen.tileTypes[row][col + 1] == 2 || TrackScreen.tileTypes[row][col + 1] == 3 || TrackScreen.tileTypes[row][col + 1] == 4 || TrackScreen.tileTypes[row][col + 1] == 12 || TrackScreen.tileTypes[row][col + 1] == 13 || TrackScreen.tileTypes[row][col + 1] == 14 || TrackScreen.tileTypes[row][col + 1] == 21 || TrackScreen.tileTypes[row][col + 1] == 22 || TrackScreen.tileTypes[row][col + 1] == 24 || TrackScreen.tileTypes[row][col + 1] == 25 || TrackScreen.tileTypes[row][col + 1] == 26 || TrackScreen.tileTypes[row][col + 1] == 28 || TrackScreen.tileTypes[row][col + 1] == 31 || TrackScreen.tileTypes[row][col + 1] == 32 || TrackScreen.tileTypes[row][col + 1] == 35 || TrackScreen.tileTypes[row][col + 1] == 36 || TrackScreen.tileTypes[row][col + 1] == 51 || TrackScreen.tileTypes[row][col + 1] == 52 || TrackScreen.tileTypes[row][col + 1] == 55 || TrackScreen.tileTypes[row][col + 1] == 56 || TrackScreen.tileTypes[row][col + 1] == 9) 
		    blocked = true;	
            }
        }
	// This second once-only block runs even when the first block already set blocked. Its breaks
	// only skip the checks that follow within it.
	do
	{
	    // Rightward travel on codes 7, 1, 11, 41 to 46 and 61 to 66 blocks at column index 7. Code
	    // 21 is in the neighbour check above but not in this edge check.
	    if (col > lastCol && row == lastRow) {
		if (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 1 || TrackScreen.tileTypes[row][col] == 11 || TrackScreen.tileTypes[row][col] >= 41 && TrackScreen.tileTypes[row][col] <= 46 || TrackScreen.tileTypes[row][col] >= 61 && TrackScreen.tileTypes[row][col] <= 66) {
		    if (col == 7)
			{ blocked = true; break; }
		}
	    }	
	    // Leftward travel on the straight-run group, which here also takes code 23. The
	    // col-minus-1 neighbour is tested against the 21-code left-neighbour list.
	    if (col - 1 >= 0 && col < lastCol && row == lastRow) {
		if (TrackScreen.tileTypes[row][col] == 23 || TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 1 || TrackScreen.tileTypes[row][col] == 11 || TrackScreen.tileTypes[row][col] >= 41 && TrackScreen.tileTypes[row][col] <= 44 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] >= 61 && TrackScreen.tileTypes[row][col] <= 64 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 68) {
		    if (TrackScreen.tileTypes[row][col - 1] == 2 || TrackScreen.tileTypes[row][col - 1] == 5 || TrackScreen.tileTypes[row][col - 1] == 6 || TrackScreen.tileTypes[row][col - 1] == 12 || TrackScreen.tileTypes[row][col - 1] == 15 || TrackScreen.tileTypes[row][col - 1] == 16 || TrackScreen.tileTypes[row][col - 1] == 22 || TrackScreen.tileTypes[row][col - 1] == 23 || TrackScreen.tileTypes[row][col - 1] == 24 || TrackScreen.tileTypes[row][col - 1] == 26 || TrackScreen.tileTypes[row][col - 1] == 27 || TrackScreen.tileTypes[row][col - 1] == 28 || TrackScreen.tileTypes[row][col - 1] == 33 || TrackScreen.tileTypes[row][col - 1] == 34 || TrackScreen.tileTypes[row][col - 1] == 37 || TrackScreen.tileTypes[row][col - 1] == 38 || TrackScreen.tileTypes[row][col - 1] == 53 || TrackScreen.tileTypes[row][col - 1] == 54 || TrackScreen.tileTypes[row][col - 1] == 57 || TrackScreen.tileTypes[row][col - 1] == 58 || TrackScreen.tileTypes[row][col - 1] == 9)
		    	{ blocked = true; break; }
		}
            }
	    // The matching col 0 edge check leaves out 23. Codes 21 to 24 take part only in neighbour
	    // checks in this block, never in edge checks.
	    if (col < lastCol && row == lastRow) {
		if (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 1 || TrackScreen.tileTypes[row][col] == 11 || TrackScreen.tileTypes[row][col] >= 41 && TrackScreen.tileTypes[row][col] <= 44 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] >= 61 && TrackScreen.tileTypes[row][col] <= 64 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 68) {
		    if (col == 0) 
			{ blocked = true; break; }
		}
            }
	    // Travel toward a larger row on codes 22, 7, 2, 12, 31 to 34, 36, 37, 51 to 54, 56 and 57,
	    // tested against the row-plus-1 neighbour.
	    if (row + 1 < TrackScreen.rowCount && row > lastRow && col == lastCol) {
		if (TrackScreen.tileTypes[row][col] == 22 || TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 2 || TrackScreen.tileTypes[row][col] == 12 || TrackScreen.tileTypes[row][col] >= 31 && TrackScreen.tileTypes[row][col] <= 34 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] >= 51 && TrackScreen.tileTypes[row][col] <= 54 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 57) {
		    if (TrackScreen.tileTypes[row + 1][col] == 1 || TrackScreen.tileTypes[row + 1][col] == 4 || TrackScreen.tileTypes[row + 1][col] == 5 || TrackScreen.tileTypes[row + 1][col] == 11 || TrackScreen.tileTypes[row + 1][col] == 14 || TrackScreen.tileTypes[row + 1][col] == 15 || TrackScreen.tileTypes[row + 1][col] == 21 || TrackScreen.tileTypes[row + 1][col] == 22 || TrackScreen.tileTypes[row + 1][col] == 23 || TrackScreen.tileTypes[row + 1][col] == 25 || TrackScreen.tileTypes[row + 1][col] == 26 || TrackScreen.tileTypes[row + 1][col] == 27 || TrackScreen.tileTypes[row + 1][col] == 42 || TrackScreen.tileTypes[row + 1][col] == 43 || TrackScreen.tileTypes[row + 1][col] == 46 || TrackScreen.tileTypes[row + 1][col] == 47 || TrackScreen.tileTypes[row + 1][col] == 62 || TrackScreen.tileTypes[row + 1][col] == 63 || TrackScreen.tileTypes[row + 1][col] == 66 || TrackScreen.tileTypes[row + 1][col] == 67 || TrackScreen.tileTypes[row + 1][col] == 9)
		    	{ blocked = true; break; }
	    	}
	    }
 	    // The same group without 22 blocks at the fixed row index 5.
 	    if (row > lastRow && col == lastCol) {
		if (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 2 || TrackScreen.tileTypes[row][col] == 12 || TrackScreen.tileTypes[row][col] >= 31 && TrackScreen.tileTypes[row][col] <= 34 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] >= 51 && TrackScreen.tileTypes[row][col] <= 54 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 57) {
		    if (row == 5) 
			{ blocked = true; break; }
		}
            }
	    // Travel toward a smaller row on codes 7, 2, 12, 24, 31 to 35, 38, 51 to 55 and 58, tested
	    // against the row-minus-1 neighbour.
	    if (row - 1 >= 0 && row < lastRow && col == lastCol) {
		if (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 2 || TrackScreen.tileTypes[row][col] == 12 || TrackScreen.tileTypes[row][col] == 24 || TrackScreen.tileTypes[row][col] >= 31 && TrackScreen.tileTypes[row][col] <= 35 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] >= 51 && TrackScreen.tileTypes[row][col] <= 55 || TrackScreen.tileTypes[row][col] == 58) {
		    if (TrackScreen.tileTypes[row - 1][col] == 1 || TrackScreen.tileTypes[row - 1][col] == 3 || TrackScreen.tileTypes[row - 1][col] == 6 || TrackScreen.tileTypes[row - 1][col] == 11 || TrackScreen.tileTypes[row - 1][col] == 13 || TrackScreen.tileTypes[row - 1][col] == 16 || TrackScreen.tileTypes[row - 1][col] == 41 || TrackScreen.tileTypes[row - 1][col] == 44 || TrackScreen.tileTypes[row - 1][col] == 45 || TrackScreen.tileTypes[row - 1][col] == 48 || TrackScreen.tileTypes[row - 1][col] == 9 || TrackScreen.tileTypes[row - 1][col] == 21 || TrackScreen.tileTypes[row - 1][col] == 23 || TrackScreen.tileTypes[row - 1][col] == 24 || TrackScreen.tileTypes[row - 1][col] == 25 || TrackScreen.tileTypes[row - 1][col] == 27 || TrackScreen.tileTypes[row - 1][col] == 28 || TrackScreen.tileTypes[row - 1][col] == 61 || TrackScreen.tileTypes[row - 1][col] == 64 || TrackScreen.tileTypes[row - 1][col] == 65 || TrackScreen.tileTypes[row - 1][col] == 68)
		    	{ blocked = true; break; }
	    	}
	    }
	    // Last check: the same group without 24 blocks at row 0.
	    if (row < lastRow && col == lastCol) {
		if (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 2 || TrackScreen.tileTypes[row][col] == 12 || TrackScreen.tileTypes[row][col] >= 31 && TrackScreen.tileTypes[row][col] <= 35 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] >= 51 && TrackScreen.tileTypes[row][col] <= 55 || TrackScreen.tileTypes[row][col] == 58) {
		    if (row == 0) 
			{ blocked = true; break; }
		}
            }
	}
	while (false);
    }


    /**
     * Per-frame update, which moves pos and draws. The first matching branch of the else-if chain
     * picks the rotation, then pos steps toward target, then the sprite and fog frame are drawn.
     * When row equals lastRow and col equals lastCol, as in the frames after the walker stops, no
     * branch matches, so the sprite keeps the position and rotation it last received. The
     * clockRate parameter is not read, and speed comes from the clockSpeed field.
     */
    public void updateAndRender(com.badlogic.gdx.graphics.g2d.l spriteBatch, float clockRate)
    {
	// turn the sprite step by step while it runs through a curve, or set it straight on other tiles
	if (col < lastCol && row == lastRow && (TrackScreen.tileTypes[row][col] == 3 || TrackScreen.tileTypes[row][col] == 13 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 77 || TrackScreen.tileTypes[row][col] == 31 || TrackScreen.tileTypes[row][col] == 35 || TrackScreen.tileTypes[row][col] == 45 || TrackScreen.tileTypes[row][col] == 51 || TrackScreen.tileTypes[row][col] == 55 || TrackScreen.tileTypes[row][col] == 65)) {
	    // The sprite is placed at pos before pos moves later in this frame, so it is drawn one
	    // step behind the fog frame, which uses the updated pos.
	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);

	    // spinProgress grows even while TrackScreen.trackBroken is set. Only the angle change
	    // below is held back.
	    spinProgress += clockSpeed;

	    // With clockSpeed 2, turning starts on the 14th frame, when spinProgress reaches 28. After
	    // that angleLeft drops by 4 each frame: 176, 172 and so on. The last value passed to
	    // setRotation is 92, because 88 fails the test below.
	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleLeft -= (spinStep * clockSpeed);
	    }

	    // angleLeft counts down from 180 and is passed to setRotation only while it is above 90. At 6
	    // per frame that is 15 frames of turning.
	    if (angleLeft > 90)
		sprite.setRotation(angleLeft);
	    // The other three angles go back to their base values every frame this branch runs. Only
	    // angleLeft keeps what it has built up, and it is restored once a different branch runs.
	    angleRight = 0;
	    angleUp = 90;
	    angleDown = 270;
	}
	else if (row > lastRow && col == lastCol && (TrackScreen.tileTypes[row][col] == 3 || TrackScreen.tileTypes[row][col] == 13 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 77 || TrackScreen.tileTypes[row][col] == 35 || TrackScreen.tileTypes[row][col] == 41 || TrackScreen.tileTypes[row][col] == 45 || TrackScreen.tileTypes[row][col] == 55 || TrackScreen.tileTypes[row][col] == 61 || TrackScreen.tileTypes[row][col] == 65)) {
	    // Travel toward a larger row on this group turns clockwise from 270 toward 360, so
	    // angleDown rises while the other angles stay at base.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);

	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleDown += (spinStep * clockSpeed);
	    }

	    // angleDown counts up from 270 and is passed on only below 360.
	    if (angleDown < 360)
		sprite.setRotation(angleDown);
	    // Restoring the other angles here means a later curve in another direction starts from its
	    // base value.
	    angleRight = 0;
	    angleUp = 90;
	    angleLeft = 180;
	}
	else if (row > lastRow && col == lastCol && (TrackScreen.tileTypes[row][col] == 6 || TrackScreen.tileTypes[row][col] == 16 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 78 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] == 44 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] == 58 || TrackScreen.tileTypes[row][col] == 64 || TrackScreen.tileTypes[row][col] == 68)) {
	    // Travel toward a larger row on this group turns angleDown the other way, down from 270.
	    // This branch shares angleDown with the previous one, so whichever runs first keeps the
	    // value the other would start from until a straight branch restores 270.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleDown -= (spinStep * clockSpeed);
	    }

	    // angleDown counts down from 270 and is passed on only above 180.
	    if (angleDown > 180)
		sprite.setRotation(angleDown);
	    // angleDown is left as it stands so that the turn in progress continues on the next frame.
	    angleRight = 0;
	    angleUp = 90;
	    angleLeft = 180;
	}
	else if (col > lastCol && row == lastRow && (TrackScreen.tileTypes[row][col] == 6 || TrackScreen.tileTypes[row][col] == 16 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 78 || TrackScreen.tileTypes[row][col] == 34 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] == 54 || TrackScreen.tileTypes[row][col] == 58 || TrackScreen.tileTypes[row][col] == 68)) {
	    // Rightward travel on this group turns angleRight up from 0.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleRight += (spinStep * clockSpeed);
	    }
	    // angleRight counts up from 0 and is passed on only below 90.
	    if (angleRight < 90) {
		// Once angleRight reaches 90 or more the rotation is no longer updated, so the sprite
		// stays at the last value passed, such as 88 with a step of 4.
		sprite.setRotation(angleRight);
	    }
	    // angleRight is not reset here, so it keeps rising each frame while this branch is active.
	    angleUp = 90;
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (col < lastCol && row == lastRow && (TrackScreen.tileTypes[row][col] == 4 || TrackScreen.tileTypes[row][col] == 14 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 78 || TrackScreen.tileTypes[row][col] == 32 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 46 || TrackScreen.tileTypes[row][col] == 52 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 66)) {
	    // Leftward travel on this group turns angleLeft up from 180. The earlier leftward branch
	    // turns the same field down.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleLeft += (spinStep * clockSpeed);
	    }

	    // angleLeft counts up from 180 and is passed on only below 270.
	    if (angleLeft < 270)
		sprite.setRotation(angleLeft);
	    // angleLeft keeps building up across frames in this branch and is reset to 180 by any
	    // other branch.
	    angleRight = 0;
	    angleUp = 90;
	    angleDown = 270;
	}
	else if (row < lastRow && col == lastCol && (TrackScreen.tileTypes[row][col] == 4 || TrackScreen.tileTypes[row][col] == 14 || TrackScreen.tileTypes[row][col] == 18 || TrackScreen.tileTypes[row][col] == 78 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 42 || TrackScreen.tileTypes[row][col] == 46 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 62 || TrackScreen.tileTypes[row][col] == 66)) {
	    // Travel toward a smaller row on this group turns angleUp down from 90 toward 0.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);

	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleUp -= (spinStep * clockSpeed);
	    }
	    // angleUp counts down from 90 and is passed on only above 0.
	    if (angleUp > 0) {
		// angleRight is set to 0 on both sides of the test, so the test only controls whether
		// setRotation is called.
		sprite.setRotation(angleUp);
		angleRight = 0;
	    } else {
		angleRight = 0;
	    }
	    // angleUp itself is not reset here, and that lets the turn continue across frames.
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (col > lastCol && row == lastRow && (TrackScreen.tileTypes[row][col] == 5 || TrackScreen.tileTypes[row][col] == 15 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 77 || TrackScreen.tileTypes[row][col] == 33 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 53 || TrackScreen.tileTypes[row][col] == 57 || TrackScreen.tileTypes[row][col] == 67)) {
	    // Rightward travel on this group turns angleRight negative, from 0 toward -90. This is the
	    // mirror of the rightward branch above that increases it.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);

	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleRight -= (spinStep * clockSpeed);
	    }
	    // angleRight counts down from 0 into negative values and is passed on only above -90.
	    if (angleRight > -90) {
		// Once angleRight reaches -90 or below, the sprite keeps its last rotation while the field
		// keeps falling.
		sprite.setRotation(angleRight);
	    }
	    angleUp = 90;
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (row < lastRow && col == lastCol && (TrackScreen.tileTypes[row][col] == 5 || TrackScreen.tileTypes[row][col] == 15 || TrackScreen.tileTypes[row][col] == 17 || TrackScreen.tileTypes[row][col] == 77 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] == 43 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 57 || TrackScreen.tileTypes[row][col] == 63 || TrackScreen.tileTypes[row][col] == 67)) {
	    // Travel toward a smaller row on this group turns angleUp up from 90 toward 180.
	    spinProgress += clockSpeed;

	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);

	    if (!TrackScreen.trackBroken) {
		if (spinProgress >= spinDelay)
		    angleUp += (spinStep * clockSpeed);
	    }

	    // angleUp counts up from 90 and is passed on only below 180.
	    if (angleUp < 180) {
		// angleRight is zeroed whether or not the rotation is applied, just as in the other
		// angleUp branch.
		sprite.setRotation(angleUp);
		angleRight = 0;
	    } else {
		angleRight = 0;
	    }
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (col > lastCol && row == lastRow && (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 1 || TrackScreen.tileTypes[row][col] == 11 || TrackScreen.tileTypes[row][col] == 27 || TrackScreen.tileTypes[row][col] == 29 || TrackScreen.tileTypes[row][col] >= 41 && TrackScreen.tileTypes[row][col] <= 46 || TrackScreen.tileTypes[row][col] >= 61 && TrackScreen.tileTypes[row][col] <= 66)) {
	    // Straight-run branches set a fixed rotation for the direction: 0 for increasing col, 180
	    // for decreasing col, 270 for increasing row and 90 for decreasing row. Codes 7 and 29
	    // appear in all four straight groups.
	    sprite.setPosition(pos.x, pos.y);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    // All four angles go back to base, so a curve entered after a straight cell starts its
	    // turn from the base value.
	    sprite.setRotation(0.0F);
	    angleRight = 0;
	    angleUp = 90;
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (col < lastCol && row == lastRow && (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 1 || TrackScreen.tileTypes[row][col] == 11 || TrackScreen.tileTypes[row][col] == 25 || TrackScreen.tileTypes[row][col] == 29 || TrackScreen.tileTypes[row][col] >= 41 && TrackScreen.tileTypes[row][col] <= 44 || TrackScreen.tileTypes[row][col] == 47 || TrackScreen.tileTypes[row][col] == 48 || TrackScreen.tileTypes[row][col] >= 61 && TrackScreen.tileTypes[row][col] <= 64 || TrackScreen.tileTypes[row][col] == 67 || TrackScreen.tileTypes[row][col] == 68)) {
	    sprite.setPosition(pos.x, pos.y);
	    // Rotation 180 for leftward travel is set directly, with no gradual turn.
	    sprite.setRotation(180.0F);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    angleRight = 0;
	    angleUp = 90;
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (row > lastRow && col == lastCol && (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 2 || TrackScreen.tileTypes[row][col] == 12 || TrackScreen.tileTypes[row][col] == 28 || TrackScreen.tileTypes[row][col] == 29 || TrackScreen.tileTypes[row][col] >= 31 && TrackScreen.tileTypes[row][col] <= 34 || TrackScreen.tileTypes[row][col] == 36 || TrackScreen.tileTypes[row][col] == 37 || TrackScreen.tileTypes[row][col] >= 51 && TrackScreen.tileTypes[row][col] <= 54 || TrackScreen.tileTypes[row][col] == 56 || TrackScreen.tileTypes[row][col] == 57)) {
	    sprite.setPosition(pos.x, pos.y);
	    // Rotation 270 for travel toward a larger row.
	    sprite.setRotation(270.0F);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    angleRight = 0;
	    angleUp = 90;
	    angleLeft = 180;
	    angleDown = 270;
	}
	else if (row < lastRow && col == lastCol && (TrackScreen.tileTypes[row][col] == 7 || TrackScreen.tileTypes[row][col] == 2 || TrackScreen.tileTypes[row][col] == 12 || TrackScreen.tileTypes[row][col] == 26 || TrackScreen.tileTypes[row][col] == 29 || TrackScreen.tileTypes[row][col] >= 31 && TrackScreen.tileTypes[row][col] <= 35 || TrackScreen.tileTypes[row][col] == 38 || TrackScreen.tileTypes[row][col] >= 51 && TrackScreen.tileTypes[row][col] <= 55 || TrackScreen.tileTypes[row][col] == 58)) {
	    sprite.setPosition(pos.x, pos.y);
	    // Rotation 90 for travel toward a smaller row. This is the last branch, and a
	    // direction-and-code pair matching none of them leaves the sprite untouched this frame.
	    sprite.setRotation(90.0F);
	    sprite.a(sprite.j() / 2.0F, sprite.f() / 2.0F);
	    angleRight = 0;
	    angleUp = 90;
	    angleLeft = 180;
	    angleDown = 270;
	}

	// frame runs 0 to 6, then wraps to 0, so Assets.whiteFogFrames needs at least 7 entries.
	if (frame < 6)
	    frame = frame + 1;
	else
	    frame = 0;

	// blastX and blastY take the position from before this frame's move, truncated to int, and are
	// rewritten by every walker that updates.
	TrackScreen.blastX = (int) pos.x;
	TrackScreen.blastY = (int) pos.y;
	// The step is recalculated every frame before pos is tested against target, so it always
	// reflects the current pos.
	stepSize.setScaledDirection(pos, target, clockSpeed);
	// A blocked walker never moves. Whenever it is blocked or has reached target, the else branch
	// runs every frame. That means TrackScreen.advanceTrack is called every frame in that state.
	if (!Point2D.isSamePosition(pos, target) && !blocked) {
	    // move toward the target by at most one step per axis
	    if (Math.abs(target.x - pos.x) > stepSize.x) {
		// With stepSize.x 4, pos.x 100 and target.x 110, x goes to 104, then 108. The remaining
		// distance of 2 is not more than 4, so the next frame snaps x to 110 instead of passing
		// it.
		if (!TrackScreen.trackBroken)
		    pos.x += stepSize.x;
	    } else if (!TrackScreen.trackBroken) {
		// While TrackScreen.trackBroken is true neither the step nor the snap happens, so the
		// walker stays in place but still counts as moving.
		pos.x = target.x;
	    }
	    // The y axis is handled on its own with the same step-or-snap rule, so one axis can finish
	    // before the other.
	    if (Math.abs(target.y - pos.y) > stepSize.y) {
		if (!TrackScreen.trackBroken)
		    pos.y += stepSize.y;
	    } else if (!TrackScreen.trackBroken) {
		pos.y = target.y;
	    }
	    // Set even when trackBroken held pos still, so a frozen walker still lets sprites be
	    // drawn.
	    anyMoved = true;
	} else {
	    // Resetting spinProgress here makes the next curve cell wait the full spinDelay again
	    // before turning.
	    spinProgress = 0.0F;
	    // Runs only once per newly entered cell, because the assignments below make lastRow and
	    // lastCol equal row and col for every later frame spent stopped there.
	    if (lastRow != row || lastCol != col) {
		// Codes 25–29 inclusive set reachedFinish. Nothing in this class clears it.
		if (TrackScreen.tileTypes[row][col] >= 25 && TrackScreen.tileTypes[row][col] <= 29)
		    reachedFinish = true;
		// Codes 21–24 inclusive stop the walker and empty TrackScreen.cells.
		if (TrackScreen.tileTypes[row][col] >= 21 && TrackScreen.tileTypes[row][col] <= 24) {
		    // Setting blocked here makes the walker take this stopped branch every frame from now
		    // on, whatever target later becomes.
		    blocked = true;
		    TrackScreen.cells.clear();
		}
		// advanceTile runs before checkBlocked, so checkBlocked sees the rewritten code, for
		// example 53 rather than 33. Both appear in the same lists, so that pair is checked the
		// same either way.
		advanceTile();
		// checkBlocked reads the old lastRow and lastCol to know the direction of entry, so it
		// must run before they are updated below.
		checkBlocked(spriteBatch);
	    }
	    // Copying row and col here ends the direction for this cell. Until row or col changes,
	    // every direction branch in the chain above fails.
	    lastRow = row;
	    lastCol = col;
	    // lastTarget and target now refer to the same Point2D object, not a copy, so a later
	    // change to that object's fields shows through both.
	    lastTarget = target;
	    TrackScreen.advanceTrack();
	}
	// The walker sprite is hidden once the level is won and stays hidden until some walker has
	// moved at least once.
	if (!TrackScreen.levelWon && anyMoved)
	    sprite.draw(spriteBatch);
	// The fog frame is drawn at the updated pos even before any walker has moved, and is hidden
	// only by hideFrames or a won level.
	if (!TrackScreen.hideFrames && !TrackScreen.levelWon)
	    spriteBatch.a(Assets.whiteFogFrames[frame], pos.x, pos.y);
    }
}
