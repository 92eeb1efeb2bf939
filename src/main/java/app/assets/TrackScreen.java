/*
 * Runs one screen of a track puzzle on a 6 by 8 grid: it loads a level into static grids, shows
 * one view per frame, and lets touches change piece codes. The render method a(float) chooses the
 * main menu, settings, mode panel or game from static flags. In game it calls drawScene, which
 * lays tiles, moves trains only after levelStarted is set, plays the blast when the first train is
 * blocked, and shows the completion or result panels. reset clears every list and grid and then
 * calls loadLevel, which only appends, so the two must run in that order. The touch handlers from
 * setupInput write tileTypes in place and rebuild the start-piece list with collectCells, and
 * advanceTrack walks that list to give the first train its next target. Most fields are public
 * static, so any class can read or change them; in this file they carry state between the render
 * pass and the handlers.
 */
package app.assets;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;

/**
 * Instances share nearly all game state through static fields, so a second TrackScreen works on
 * the same grids, train lists and flags as the first.
 */
public class TrackScreen implements b.a.a.o {


    com.badlogic.gdx.graphics.g2d.Sprite straightSprite;  // straight track

    com.badlogic.gdx.graphics.g2d.Sprite deadEndSprite;   // drawn where the overlay holds 26

    com.badlogic.gdx.graphics.g2d.Sprite emptySprite;   // base under the junction arrows


    com.badlogic.gdx.graphics.g2d.Sprite curveSprite;     // curve track
    com.badlogic.gdx.graphics.g2d.Sprite junctionSprite;  // cross intersection track
    /**
     * verticalSprite, startSprite, endSprite and finishSprite are drawn only in the overlay pass
     * after the trains: vertical for overlay codes 1 to 4, end for 5 to 8, start for 19, 10, 11
     * and 12, and finish for 13 to 16.
     */
    com.badlogic.gdx.graphics.g2d.Sprite verticalSprite;
    com.badlogic.gdx.graphics.g2d.Sprite startSprite;
    com.badlogic.gdx.graphics.g2d.Sprite endSprite;
    com.badlogic.gdx.graphics.g2d.Sprite finishSprite;
    com.badlogic.gdx.graphics.g2d.Sprite crossingSprite;
    com.badlogic.gdx.graphics.g2d.Sprite leftSprite; // left arrow
    com.badlogic.gdx.graphics.g2d.Sprite rightSprite; // right arrow
    com.badlogic.gdx.graphics.g2d.Sprite upSprite; // up arrow
    com.badlogic.gdx.graphics.g2d.Sprite downSprite; // down arrow



    static TileLayouts layouts = new TileLayouts();
    /**
     * For each start piece it finds, loadLevel adds this many entries to each of the three train
     * lists; with the default 1 and two start pieces, each list ends with 2 entries.
     */
    public static int trainCopies = 1;
    /**
     * Holds start pieces only (codes 21 to 24), in the row-major order in which loadLevel and
     * collectCells scan the grid; advanceTrack treats neighbouring entries as the current stop and
     * the next stop.
     */
    public static ArrayList<Bounds> cells = new ArrayList<>();
    /**
     * trains, firstWagons and secondWagons are filled together, one entry each per start piece and
     * copy, so an index means the same start piece and copy in all three lists; drawScene,
     * advanceTrack and the speed button read index 0 of trains as the lead train.
     */
    public static ArrayList<Walker> trains = new ArrayList<>();
    public static ArrayList<MovingSprite> firstWagons = new ArrayList<>();
    public static ArrayList<GridWalker> secondWagons = new ArrayList<>();
    private OptionsMenu failedPanel;
    private OptionsMenu2 settingsPanel;
    private ExitMenu exitPanel;
    private  StartMenu completionPanel;

    /**
     * The rotary cell touched last; only that cell is drawn with the selectScale growth. Both
     * start at 0, which names cell (0,0), but while selectScale is 0 the growth adds nothing.
     */
    private int selectedRow;
    private int selectedCol;
    /**
     * When true, drawScene sets introDone and skips move generation for that frame.
     */
    private boolean touching;
    private boolean hintClosed;
    private boolean hideHint;
    /**
     * Counts drawScene frames on level 1 and is never lowered in this file; once it passes 140,
     * hideHint is set again every frame, which keeps the welcome box rising.
     */
    private int idleTicks;
    /**
     * selectScale moves one step per frame, toward 10 while pressed is true and back toward 0
     * after a release on the grid clears pressed.
     */
    private boolean pressed;
    private int selectScale;
    /**
     * blastFrame picks which 350-pixel-wide slice of Assets.blastRegion is drawn, and blastTicks
     * counts frames of the current blast; both go back to 0 when the blast ends and in reset.
     */
    private int blastFrame;
    private int blastTicks;


    /**
     * reset sets this to 3 and the speed button switches it between 3 and 5; loadLevel passes the
     * current value to every train and wagon it creates.
     */
    public static int trainSpeed;
    private boolean fastTrains;
    private int touchCol;
    private int touchRow;
    private int touchType;

    public static int slideStep =  30;


    /**
     * reset parks the blast point at -500,-500. The blast image is drawn 120 pixels left of and
     * 115 pixels below this point.
     */
    public static int blastX;
    public static int blastY;


    private float elapsedTime=0;// counts time

    /**
     * The pixel corner of the last start or code-29 cell that loadLevel scanned; each such cell
     * overwrites it, so after loading it holds the last one in row-major order.
     */
    Point2D trainStart;
    Point2D trainTarget;


    /**
     * cellX, cellY and cellRow are static scratch values; drawScene, loadLevel and advanceTrack
     * recompute them right before each use, so no value carries meaning from one call to the next.
     */
    private static int cellX; // coordinate x of pieces on local grid
    private static int cellY;  // coordinate y of pieces on local grid
    private static int cellRow;    // row counted from the bottom of the grid




    /**
     * advanceLevel raises it and loadLevel wraps 111 back to 1; drawTimer prints it, and drawScene
     * shows its hint boxes only for levels 1 and 2.
     */
    static int level = 1;    // current level

    /**
     * rowCount and colCount size the grid arrays when the class loads, and every grid loop uses
     * them as bounds, so they must not grow past those array sizes.
     */
    static int rowCount = 6;

    static int colCount = 8;

    /**
     * The lower-left pixel corner of the grid: cell (rowCount - 1, 0) is drawn exactly here, and
     * the touch rectangle in setupInput starts here too.
     */
    public static int gridOriginX = 240;
    public static int gridOriginY = 60;
    /**
     * advanceTrack sets this when no entry from scanStart onward matches the first train's last
     * cell, and clears it when a match sends the train on; reset also clears it.
     */
    public static boolean trackBroken;
    /**
     * Set only when a start piece (codes 21 to 24) is touched; it gates train updates in drawScene
     * and the train music in b(), and reset clears it.
     */
    public static boolean levelStarted = false;

    /**
     * Gives each start piece its 1-based id in tileIds and Bounds; collectCells and reset restart
     * it at 0, while loadLevel only adds to it.
     */
    public static int pieceCount = 0; // piece counter
    /**
     * The index in cells where advanceTrack begins its search. Each successful advance adds 1 and
     * reset sets it to 0; when it reaches exactly 149, the first train is marked blocked.
     */
    static int scanStart;
    private static int scanIndex;
    public static int[][] unusedGridA = new int[rowCount][colCount];
    /**
     * The piece code of each cell, indexed [row][col], with row 0 drawn at the top. drawScene
     * reads it every frame and the touch handler changes it in place.
     */
    public static int[][] tileTypes = new int[rowCount][colCount];
    /**
     * Holds the 1-based id of each start piece in scan order and 0 in every other cell.
     */
    public static int[][] tileIds = new int[rowCount][colCount];
    /**
     * A second layer, mostly drawn after the trains so that it covers them; code 26 is also drawn
     * with deadEndSprite in the first pass.
     */
    public static int[][] overlayTypes = new int[rowCount][colCount];
    /**
     * drawScene calls generateMoves on each frame with no touch held, no win flag and an unblocked
     * first train.
     */
    TileMoveGenerator moveGenerator;


    /**
     * These flags decide what render and the touch handlers do. Render checks showMainMenu, then
     * showSettings, then showModeSelect, then inGame, so a flag earlier in that order hides the
     * later views even when several are set.
     */
    public static boolean showMenu;
    public static boolean showRateButton = false;
    public static boolean showMainMenu = false;
    public static boolean showSettings = false;
    public static boolean showModeSelect = false;
    /**
     * Read only right after completionPanel handles a touch; when it is set, it is cleared and
     * advanceLevel runs once for that touch.
     */
    public static boolean pendingHandle = false;
    public static boolean inGame = false;

    /**
     * Set by the restart button. The next in-game render clears it and calls reset, so the level
     * reloads at the start of that frame, before drawScene.
     */
    public static boolean musicPending = false;

    /**
     * Set when the blast ends. While it is set, failedPanel is drawn and gets every touch, the
     * grid ignores touches, and move generation stops.
     */
    public static boolean levelWon = false;
    public static boolean hideFrames;
    public static boolean showCompletion = false;

    public static boolean showExitPanel = false;

    /**
     * Gates the click, bomb and moving-train sounds; musicEnabled separately gates the main music
     * calls in the constructor and in b().
     */
    public static  boolean soundEnabled = false;

    public static  boolean musicEnabled = false;


    /**
     * Set on the first frame in which touching is seen; reset clears it.
     */
    private boolean introDone;
    public static boolean showHint;
    /**
     * The y position of the welcome box. It slides by 10 per frame down to 300 on level 1 or 350
     * on level 2, and back up to 800 while hideHint is set; reset leaves it alone, so its value
     * carries from one level to the next.
     */
    private int dialogOffset = 800;
    ResultMenu resultsPanel;
    private ModeSelectScreen modePanel;

    /**
     * While set, grid touches and releases are ignored, and the back key sets showModeSelect.
     */
    public static boolean showLocked = false;


    private MainMenu mainMenu;


    private b.a.a.t.j camera;

    /**
     * Touch area of the grid; the handlers rebuild it from the current sizes before every test.
     */
    com.badlogic.gdx.math.Rectangle bounds;



    GameHub game;

    /**
     * Builds the panels and tile sprites, decides whether the main menu opens, registers the touch
     * and key handler, and then makes the main-music calls when musicEnabled.
     */
    public TrackScreen(final GameHub game) {
        this.failedPanel = new OptionsMenu();
        this.settingsPanel = new OptionsMenu2();
        this.exitPanel = new ExitMenu();

        this.completionPanel = new StartMenu();
        this.elapsedTime=0.0f;

        new com.badlogic.gdx.graphics.g2d.BitmapFont();
        // Each Sprite gets a fixed piece of art here; drawScene only changes position and rotation
        // per cell and never swaps the region.
        this.straightSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.simpleTrack);
        this.deadEndSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.plain);

        this.emptySprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.simplePlain);



        this.curveSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.curveTrack);
        new com.badlogic.gdx.graphics.g2d.Sprite(Assets.simpleTrack1);
        new com.badlogic.gdx.graphics.g2d.Sprite(Assets.curveTrack1);
        new com.badlogic.gdx.graphics.g2d.Sprite(Assets.curveTrack2);
        this.junctionSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.curveTrack3);
        this.verticalSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.tunnel1);
        this.startSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.tunnel2);
        this.endSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.tunnel3);
        this.finishSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.tunnel4);

        this.crossingSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.fourLine); // crossing
        new com.badlogic.gdx.graphics.g2d.Sprite(Assets.curve10);


        this.leftSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.doubleTrack); // left arrow
        this.rightSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.doubleTrack1); // right arrow
        this.upSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.doubleTrack3); // up  arrow
        this.downSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.doubleTrack4); // down arrow
        new com.badlogic.gdx.graphics.g2d.Sprite(Assets.part);


        moveGenerator = new TileMoveGenerator();
        introDone = false;
        dialogOffset = 800;
        resultsPanel = new ResultMenu();

        this.game = game;

        camera = new b.a.a.t.j();
        camera.a(false, 800, 480);
        // A new screen opens the main menu unless the game or the mode panel is already showing.
        if (!inGame && !showModeSelect ) {
            showMainMenu = true;
        }

        // setupInput runs before mainMenu and modePanel are assigned. The handler reads those
        // fields only when its methods run, so touches after construction find them set.
        setupInput();
        if(musicEnabled) {
            Assets.mainMusic.a(true);
            Assets.mainMusic.e();
        }



        // setupInput already built bounds; this replaces it with an empty rectangle. Both handlers
        // build bounds again before testing it, so this value is never the one they check.
        bounds = new com.badlogic.gdx.math.Rectangle();
        mainMenu = new MainMenu(game);
        modePanel= new ModeSelectScreen(game);

    }


    /**
     * Moves the first train on to the piece after the one it stands on, in list order. It requires
     * trains to hold at least one train, because get(0) is read for every non-null cell.
     */
    public  static  void advanceTrack()
    {

        // Example: with cells of size 3, scanStart 0 and the train on cells[1], entry 0 fails and
        // sets trackBroken, entry 1 matches, the target becomes cells[2], scanStart becomes 1 and
        // trackBroken is cleared.
        for(scanIndex = scanStart; scanIndex < cells.size(); scanIndex++)
        {
            // The else below belongs to the inner if, so null entries are skipped without touching
            // trackBroken, while every non-null entry that fails the test sets it. The last entry
            // can never match, because it has no next piece.
            if((cells.get(scanIndex)!=null))
                if(

                        (scanIndex+1 < cells.size())

                       &&  (cells.get(scanIndex).row == trains.get(0).lastRow)


                         &&  (cells.get(scanIndex).col == trains.get(0).lastCol)


                         &&(trains.get(0).kind==0)) // the train stands on this piece, so send it on to the next one in the list
          {
            // The next piece's pixel position uses the draw formula. With rowCount 6, row 0 gives
            // cellRow 5, the top row, and cellY = 60 + 5 * Assets.simpleTrack.v().
            cellRow = rowCount - 1 - cells.get(scanIndex+1).row;
            cellX = gridOriginX + cells.get(scanIndex+1).col * Assets.simpleTrack.x();
            cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;
            trains.get(0).target = new Point2D(cellX, cellY);
            trains.get(0).row = cells.get(scanIndex+1).row;
            trains.get(0).col = cells.get(scanIndex+1).col;
            // scanStart grows by one per advance, not to the matched index, so a match found
            // further along the list still moves the search start by only one.
            scanStart++;
            trackBroken=false;
             break;
        }
            else
        {
            trackBroken = true;
        }
        }



        // scanIndex is still at or past cells.size() only when the loop ended without a break, so
        // no match was found. That includes an empty list and a scanStart already past the end.
        if(scanIndex >= cells.size())
        {
            trackBroken = true;
        }
        // Only the exact value 149 sets blocked; with one increment per advance, that is the 149th
        // advance since reset set scanStart to 0.
        if(scanStart==149)
        {
            trains.get(0).blocked=true;
        }

    }

    /**
     * Moves to the next level and raises GameHub.currentLevel by one when the new level passes it.
     * Example: level 3 with currentLevel 3 gives 4 and 4; level 2 with currentLevel 5 gives level
     * 3 and leaves currentLevel at 5.
     */
    public static void advanceLevel() {
        level++;
        if (level > GameHub.currentLevel)

        {
            GameHub.currentLevel++;
        }

    }


    // rebuilds the list of start pieces from the grid
    public static void collectCells() {
        // pieceCount restarts at 0 and each cell's id is cleared before it is checked, so ids are
        // renumbered 1 to N in row-major order on every call. Start pieces at (0,3) and (4,1) get
        // ids 1 and 2. trains and scanStart are left as they are.
        pieceCount = 0;
        cells.clear();
        for (int m = 0; m < rowCount; m++) {
            for (int n = 0; n < colCount; n++) {
                tileIds[m][n] = 0;
                if (tileTypes[m][n] == 21) {
                    pieceCount++;
                    tileIds[m][n] = pieceCount;
                    cells.add(new Bounds(m, n, 21, pieceCount));
                } else if (tileTypes[m][n] == 22) {
                    pieceCount++;
                    tileIds[m][n] = pieceCount;
                    cells.add(new Bounds(m, n, 22, pieceCount));
                } else if (tileTypes[m][n] == 23) {
                    pieceCount++;
                    tileIds[m][n] = pieceCount;
                    cells.add(new Bounds(m, n, 23, pieceCount));
                } else if (tileTypes[m][n] == 24) {
                    pieceCount++;
                    tileIds[m][n] = pieceCount;
                    // Type 21 is also stored for code 24, so code 24 cannot be told apart from
                    // code 21 through cells.
                    cells.add(new Bounds(m, n, 21, pieceCount)); // 24 is stored with type 21
                }
            }
        }
    }



    /**
     * Cuts one frame out of a horizontal strip: the frame starts slice * width pixels from the
     * strip's left edge, at the top. Example: slice 2 with width 350 starts at x 700 and is 350 by
     * 340 when height is 340.
     */
    com.badlogic.gdx.graphics.g2d.TextureRegion sliceRegion(com.badlogic.gdx.graphics.g2d.TextureRegion region, int slice, int width, int height){

        return new  com.badlogic.gdx.graphics.g2d.TextureRegion(
                region,slice * width, 0, width, height
        );

    }

    /**
     * Makes the same pair of calls on both music tracks, a(false) and then a(), that reset and the
     * blast make on the train music alone.
     */
    @Override
    public void a() {
        Assets.mainMusic.a(false);
        Assets.mainMusic.a();
        Assets.movingTrainMusic.a(false);
        Assets.movingTrainMusic.a();
    }

    @Override
    public void a(int width, int height) {

    }

    /**
     * Repeats the constructor's main-music calls when musicEnabled, and makes the start-piece
     * calls on the train music only when sound is on and a level has already started.
     */
    @Override
    public void b() {

        if(musicEnabled) {
            Assets.mainMusic.a(true);
            Assets.mainMusic.e();
        }
        if(soundEnabled && levelStarted) {
            Assets.movingTrainMusic.a(true);
            Assets.movingTrainMusic.e();

        }
    }

    @Override
    public void l() {




    }

    @Override
    public void m() {


    }


    /**
     * Reads the layout for the current level, then scans the grid for start pieces and creates
     * their list entries and trains. It only appends and never zeroes pieceCount or tileIds, so it
     * expects reset to have cleared them first.
     */
    public void loadLevel() {


        // Level 111 is turned back into 1 before the layout is requested, so play wraps around
        // after level 110.
        if (level == 111)
            level = 1;


        layouts.loadLayout((short) level);
        // Everything after loadLayout reads TrackScreen.tileTypes, so the scan below finds only
        // what that call left in the grid.
        for(int m = 0; m < rowCount; m++) {
            for (int n = 0; n < colCount; n++) {

                if (TrackScreen.tileTypes[m][n] == 21) {


                    pieceCount++;
                    tileIds[m][n] = pieceCount;

                    cells.add(new Bounds(m, n, 21, pieceCount));
                    // Example: with rowCount 6, m = 2 gives cellRow 3, so the piece sits three
                    // cell heights above gridOriginY; n = 4 puts it four cell widths right of
                    // gridOriginX.
                    cellRow = rowCount - 1 - m;
                    cellX = gridOriginX + n * Assets.simpleTrack.x();
                    cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;
                    trainStart = new Point2D(cellX, cellY);
                    trainTarget = new Point2D(cellX, cellY);
                    // Each copy gets a Walker, a MovingSprite and a GridWalker with the same start
                    // and target point, the same cell, copy index j and the current trainSpeed, so
                    // the three lists stay the same length.
                    for (int j = 0; j < trainCopies; j++) {  // trains placed on the start piece


                        trains.add(new Walker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));
                        firstWagons.add(new MovingSprite(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));
                        secondWagons.add(new GridWalker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));

                    }
                } else if (TrackScreen.tileTypes[m][n] == 22) {


                        pieceCount++;
                tileIds[m][n] = pieceCount;
                    cells.add(new Bounds(m, n, 22, pieceCount));
                        cellRow = rowCount - 1 - m;
                        cellX = gridOriginX + n * Assets.simpleTrack.x();
                        cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;
                        trainStart = new Point2D(cellX, cellY);
                        trainTarget = new Point2D(cellX, cellY);
                        for (int j = 0; j < trainCopies; j++) {  // trains placed on the start piece


                            trains.add(new Walker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));
                            firstWagons.add(new MovingSprite(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));
                            secondWagons.add(new GridWalker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));
                        }
                }


                else if (TrackScreen.tileTypes[m][n] == 23) {


                        pieceCount++;
                tileIds[m][n] = pieceCount;
                    cells.add(new Bounds(m, n, 23, pieceCount));
                        cellRow = rowCount - 1 - m;
                        cellX = gridOriginX + n * Assets.simpleTrack.x();
                        cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;
                        trainStart = new Point2D(cellX, cellY);
                        trainTarget = new Point2D(cellX, cellY);
                        for (int j = 0; j < trainCopies; j++) {  // trains placed on the start piece


                            trains.add(new Walker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));

                            firstWagons.add(new MovingSprite(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));

                            secondWagons.add(new GridWalker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));
                        }

                }

                else if (TrackScreen.tileTypes[m][n] == 24) {


                        pieceCount++;
                tileIds[m][n] = pieceCount;
                    // As in collectCells, code 24 is stored with type 21, but it still gets its
                    // own trains here.
                    cells.add(new Bounds(m, n, 21, pieceCount));
                        cellRow = rowCount - 1 - m;
                        cellX = gridOriginX + n * Assets.simpleTrack.x();
                        cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;
                        trainStart = new Point2D(cellX, cellY);
                        trainTarget = new Point2D(cellX, cellY);
                        for (int j = 0; j < trainCopies; j++) {
                                 trains.add(new Walker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));

                                firstWagons.add(new MovingSprite(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));

                                secondWagons.add(new GridWalker(trainStart, trainTarget, m, n, m, n, false, j, trainSpeed));

                            }

                }


                // Code 29 only moves trainStart and trainTarget to its cell. It adds no list entry
                // and no trains, so only start codes 21 to 24 produce trains.
                if ((TrackScreen.tileTypes[m][n] == 29))
                {

                        cellRow = rowCount - 1 - m;
                        cellX = gridOriginX + n * Assets.simpleTrack.x();
                        cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;
                        trainStart = new Point2D(cellX, cellY);
                        trainTarget = new Point2D(cellX, cellY);

                    }
                }
            }

    }


    /**
     * Returns the screen to the state before a level starts and reloads the current level. The
     * lists and grids are emptied first because loadLevel only appends to them; without that, each
     * restart would add another set of trains.
     */
    public void reset() {
    trackBroken = false;


    MovingSprite.moved = false;
    GridWalker.isMoving = false;
    Walker.anyMoved=false;
    // Same pair of calls on the train music as in a() and the blast.
    Assets.movingTrainMusic.a(false);
    Assets.movingTrainMusic.a();
    levelStarted = false;
    blastFrame=0;
    blastTicks=0;
    hideHint = false;
    TrackScreen.cells.clear();

    ResultMenu.selected = false;
    ResultMenu.scrollX = 0;


    TrackScreen.trains.clear();
    TrackScreen.firstWagons.clear();
    TrackScreen.secondWagons.clear();

    showMenu = false;

    this.elapsedTime=0.0f;
    // Speed returns to the slow value and the speed icon to its off state, so trains loaded below
    // use 3 whatever the button showed before.
    trainSpeed = 3;
    fastTrains = false;

    // The blast point is parked here until a new value is set.
    blastX = -500;
    blastY = -500;

    // tileTypes, tileIds and overlayTypes are zeroed so that a layout which leaves cells unset
    // does not show pieces from the previous level.
    for(int m = 0; m < rowCount; m++)
    {
        for(int n = 0; n < colCount; n++)
        {
            tileTypes[m][n] = 0;
            tileIds[m][n] = 0;
            overlayTypes[m][n] = 0;
        }
    }
    // scanStart and pieceCount restart at 0, so advanceTrack searches from the first start piece
    // and loadLevel numbers ids from 1.
    scanStart = 0; pieceCount = 0;
    levelWon =false;
    introDone = false;
    showCompletion = false;

    // Called last, after every list and grid above has been cleared.
    loadLevel();


}


@Override
    public void a(float delta)
    {
        // Clear the screen before drawing.

        Gdx.g.a(0, 0,0,  10);
        Gdx.g.s(16384);

        // Update camera and send it to the batch.
        camera.a();
        game.batch.a(camera.f);

        game.batch.a();

        // Any exception thrown while a view is drawn is caught and dropped. The rest of that
        // frame's drawing is skipped, but game.batch.b() below still runs because it is outside
        // the try.
        try {
            // Only one screen is drawn per frame, in this order of precedence: main menu,
            // settings, mode panel, then the game.
            if (showMainMenu) {
                mainMenu.render(game.batch);

               if(showExitPanel) {
                    exitPanel.render(game.batch);
                }
            }

            else if(showSettings)
            {
                settingsPanel.draw(game.batch);

            }

            else if (showModeSelect ) {

            modePanel.drawPanel(game.batch);

            }

            else if(inGame) {

                // The restart button only sets musicPending; the reload happens here, inside the
                // game branch, so a restart pressed while another view is showing waits until the
                // game is shown again.
                if (musicPending)

                {
                    musicPending = false;
                    reset();
                }

                drawScene(game.batch, delta);


            // failedPanel and completionPanel are drawn after drawScene, so they sit on top of the
            // grid and can both show in one frame.
            if (levelWon)
            {
                failedPanel.render(game.batch);

            }


            if (showCompletion) {
                completionPanel.render(game.batch);
            }






        }


        }
        catch (Exception e)
   {

}
        game.batch.b();


}

/**
 * Draws one game frame in layers: background, speed icon, the grid's first layer, the timer, then
 * trains and the blast, then overlays and start and finish markers above the trains, and last the
 * hint boxes and panels. It also advances the selection scale, move generation and the blast
 * counters, so it must run once per frame.
 */
public void drawScene(com.badlogic.gdx.graphics.g2d.l batch, float delta)
{


// The three theme flags are tried in the order water, desert, ice; only the first one set draws a
// background, and with none set no background is laid.
if(GameHub.waterBgEnabled) // shallow water themed
{
    batch.a(Assets.gameBg, 0, 0);
    batch.a(Assets.gameBg1, 0, 40);
}

else if(GameHub.desertBgEnabled) // desert themed
{
    batch.a(Assets.desertBgAlt, 0, 0);
    batch.a(Assets.gameBg1, 0, 40);
}

else if(GameHub.iceBgEnabled) // snowy themed
{
    batch.a(Assets.iceBg, 0, 0);
    batch.a(Assets.gameBg1, 0, 40);
}


// fastTrains chooses between Assets.speedUp1 and Assets.speedUp for the speed button at 109,224.
if(fastTrains)

    batch.a(Assets.speedUp1, 109, 224);
else
    batch.a(Assets.speedUp, 109, 224);


    // the selected rotary grows while pressed and shrinks back when released
    if(pressed) {
        if (selectScale < 10)
            selectScale++;
    }
    if(!pressed) {
        if (selectScale > 0)
            selectScale--;
    }

            // First pass over the grid: a theme plain in every cell, then the piece for its
            // tileTypes code. Codes that match no branch, such as 0 or the start and finish codes
            // 21 to 29, get only the plain here.
            for (int m = 0; m < rowCount; m++)
                for (int n = 0; n < colCount; n++) {

                // Row 0 gets cellRow 5 and is drawn highest; with cell height h, row 0 sits at y =
                // 60 + 5h and row 5 at y = 60.
                cellRow = rowCount -1 - m;
                cellX = gridOriginX + n * Assets.simpleTrack.x();
                cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;

                    if(GameHub.desertBgEnabled)
                        batch.a(Assets.desertPlain,cellX, cellY);
                    else
                    if(GameHub.waterBgEnabled)
                        batch.a(Assets.plain,cellX, cellY);
                    else if(GameHub.iceBgEnabled)
                      batch.a(Assets.icePlain,cellX, cellY);


                // The sprites are shared by every cell, so each branch sets position and rotation
                // before drawing; otherwise a rotation left from an earlier cell would carry over,
                // for example 90 from a code-2 cell onto a code-1 cell.
                if(tileTypes[m][n] == 1)
                    {


                    straightSprite.setPosition(cellX, cellY);

                    straightSprite.setRotation(0);
                        straightSprite.draw(batch);

                }
                else if(tileTypes[m][n] == 2)
                {


                    straightSprite.setPosition(cellX, cellY);
                    straightSprite.setRotation(90);
                    straightSprite.draw(batch);

                }


                else if(tileTypes[m][n] == 3)
                {

                    curveSprite.setPosition(cellX, cellY);

                    curveSprite.setRotation(0);
                    curveSprite.draw(batch);

                }

                else if(tileTypes[m][n] == 4)
                {

                curveSprite.setPosition(cellX, cellY);
                curveSprite.setRotation(270  );
                    curveSprite.draw(batch);


                }

                else if(tileTypes[m][n] == 5)
                {

                curveSprite.setPosition(cellX, cellY);

                curveSprite.setRotation(180);
                curveSprite.draw(batch);

                }

                else if(tileTypes[m][n] == 6)
                {


                curveSprite.setPosition(cellX, cellY);

                curveSprite.setRotation(90  );
                    curveSprite.draw(batch);

                }

                else if(tileTypes[m][n] == 11) // rotary pieces
                {
                    // The selected rotary is widened by selectScale and shifted left and down by
                    // half of it, so it grows around its centre. With selectScale 10 it moves 5
                    // pixels and gains 10; with 7 it moves 3 and gains 7.
                    if(m == selectedRow && n== selectedCol) {
                        batch.a(Assets.roto5, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.roto5, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());

                }
                else if(tileTypes[m][n] == 12)
                {
                    if(m == selectedRow && n== selectedCol) {
                        batch.a(Assets.roto6, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                        batch.a(Assets.roto6, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());
                }

                else if(tileTypes[m][n] == 13)
                {
                    if(m == selectedRow && n== selectedCol ) {
                        batch.a(Assets.roto1, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.roto1, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());

                }
                else if(tileTypes[m][n] == 14)
                {
                    if(m == selectedRow && n== selectedCol) {
                        batch.a(Assets.roto2, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.roto2, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());

                }

                else if(tileTypes[m][n] == 15)
                {
                    if(m == selectedRow && n== selectedCol ) {
                        batch.a(Assets.roto3, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.roto3, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());

                }
                else if(tileTypes[m][n] == 16)
                {
                    if(m == selectedRow && n== selectedCol) {
                        batch.a(Assets.roto4, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.roto4, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());

                }
                else if(tileTypes[m][n] == 17)
                {
                    if(m == selectedRow && n== selectedCol ) {
                        batch.a(Assets.curveTrack2, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.curveTrack2, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());


                }

                else if(tileTypes[m][n] == 18)
                {
                    if(m == selectedRow && n== selectedCol ) {
                        batch.a(Assets.curveTrack18, cellX- selectScale/2, cellY- selectScale/2, Assets.fourLine.x()+selectScale, Assets.fourLine.v()+selectScale);
                    }
                    else
                    batch.a(Assets.curveTrack18, cellX, cellY, Assets.fourLine.x(), Assets.fourLine.v());


                }

                else if(tileTypes[m][n] == 7) // crossing
                {
                // The crossing always draws at angle 0; touches never change code 7.
                crossingSprite.setPosition(cellX, cellY);

                crossingSprite.setRotation(0);

                crossingSprite.draw(batch);




                }
                else if(tileTypes[m][n] == 9) // empty cell, nothing drawn
                {

                }

                    else if(tileTypes[m][n] == 31)  // junctions: base tile with an arrow on top
                    {
                        // Each code from 31 to 48 lays emptySprite and then one arrow at a fixed
                        // angle: 31 to 34 use left or right arrows at 0 or 180, 35 to 38 up or
                        // down at 0 or 180, and 41 to 48 the same arrows at 90 or 270. Each code
                        // from 51 to 68 draws the same arrow and angle as the code 20 below it,
                        // with no base.
                        emptySprite.setPosition(cellX, cellY);

                        emptySprite.setRotation(0);
                        emptySprite.draw(batch);

                        leftSprite.setPosition(cellX, cellY);
                        leftSprite.setRotation(0);
                        leftSprite.draw(batch);
                    }

                else if(tileTypes[m][n] == 32)
                {
                    emptySprite.setPosition(cellX, cellY);
                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);
                    rightSprite.setPosition(cellX, cellY);
                    rightSprite.setRotation(0);
                    rightSprite.draw(batch);

                }

                else if(tileTypes[m][n] == 33)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    leftSprite.setPosition(cellX, cellY);

                    leftSprite.setRotation(180  );
                    leftSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 34)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);
                    rightSprite.setPosition(cellX, cellY);

                    rightSprite.setRotation(180);
                    rightSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 35)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    upSprite.setPosition(cellX, cellY);

                    upSprite.setRotation(0);
                    upSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 36)
                {
                    emptySprite.setPosition(cellX, cellY);
                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);
                    downSprite.setPosition(cellX, cellY);
                    downSprite.setRotation(0);
                    downSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 37)
                {
                    emptySprite.setPosition(cellX, cellY);
                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);
                    upSprite.setPosition(cellX, cellY);
                    upSprite.setRotation(180);
                    upSprite.draw(batch);                }




                else if(tileTypes[m][n] == 38)
                {
                    emptySprite.setPosition(cellX, cellY);
                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);
                    downSprite.setPosition(cellX, cellY);
                    downSprite.setRotation(180);
                    downSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 41)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    rightSprite.setPosition(cellX, cellY);

                    rightSprite.setRotation(90  );
                    rightSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 42)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    leftSprite.setPosition(cellX, cellY);

                    leftSprite.setRotation(270);
                    leftSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 43)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    rightSprite.setPosition(cellX, cellY);

                    rightSprite.setRotation(270  );
                    rightSprite.draw(batch);
                }


                else if(tileTypes[m][n] == 44)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    leftSprite.setPosition(cellX, cellY);

                    leftSprite.setRotation(90  );
                    leftSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 45)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    downSprite.setPosition(cellX, cellY);

                    downSprite.setRotation(90  );
                    downSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 46)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    upSprite.setPosition(cellX, cellY);

                    upSprite.setRotation(270  );
                    upSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 47)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    downSprite.setPosition(cellX, cellY);

                    downSprite.setRotation(270);
                    downSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 48)
                {
                    emptySprite.setPosition(cellX, cellY);

                    emptySprite.setRotation(0);
                    emptySprite.draw(batch);

                    upSprite.setPosition(cellX, cellY);

                    upSprite.setRotation(90);
                    upSprite.draw(batch);
                }



                else if(tileTypes[m][n] == 77)  // cross intersection
                {
                    // Codes 77 and 78 use the same junction art, turned 0 and 90 degrees.
                    junctionSprite.setPosition(cellX, cellY);

                    junctionSprite.setRotation(0);
                    junctionSprite.draw(batch);
                }


                else if(tileTypes[m][n] == 78)   // cross intersection
                {
                    junctionSprite.setPosition(cellX, cellY);

                    junctionSprite.setRotation(90);
                    junctionSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 51) // arrows without a base tile
                {
                    leftSprite.setPosition(cellX, cellY);
                    leftSprite.setRotation(0);
                    leftSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 52)
                {
                    rightSprite.setPosition(cellX, cellY);
                    rightSprite.setRotation(0);
                    rightSprite.draw(batch);
                }



                else if(tileTypes[m][n] == 53)
                {
                    leftSprite.setPosition(cellX, cellY);
                    leftSprite.setRotation(180);
                    leftSprite.draw(batch);
                }
                else if(tileTypes[m][n] == 54)
                {
                    rightSprite.setPosition(cellX, cellY);
                    rightSprite.setRotation(180);
                    rightSprite.draw(batch);
                }


                else if(tileTypes[m][n] == 55)
                {
                    upSprite.setPosition(cellX, cellY);
                    upSprite.setRotation(0);
                    upSprite.draw(batch);
                }



                else if(tileTypes[m][n] == 56)
                {
                    downSprite.setPosition(cellX, cellY);

                    downSprite.setRotation(0);
                    downSprite.draw(batch);


                }

                else if(tileTypes[m][n] == 57)
                {
                    upSprite.setPosition(cellX, cellY);

                    upSprite.setRotation(180);
                    upSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 58)
                {
                    downSprite.setPosition(cellX, cellY);

                    downSprite.setRotation(180);
                    downSprite.draw(batch);

                }

                else if(tileTypes[m][n] == 61)
                {
                    rightSprite.setPosition(cellX, cellY);

                    rightSprite.setRotation(90  );
                    rightSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 62)
                {
                    leftSprite.setPosition(cellX, cellY);

                    leftSprite.setRotation(270);
                    leftSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 63)
                {
                    rightSprite.setPosition(cellX, cellY);

                    rightSprite.setRotation(270  );
                    rightSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 64)
                {
                    leftSprite.setPosition(cellX, cellY);
                    leftSprite.setRotation(90  );
                    leftSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 65)
                {
                    downSprite.setPosition(cellX, cellY);

                    downSprite.setRotation(90  );
                    downSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 66)
                {
                    upSprite.setPosition(cellX, cellY);

                    upSprite.setRotation(270  );
                    upSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 67)
                {
                    downSprite.setPosition(cellX, cellY);
                    downSprite.setRotation(270);
                    downSprite.draw(batch);
                }

                else if(tileTypes[m][n] == 68)
                {
                    upSprite.setPosition(cellX, cellY);

                    upSprite.setRotation(90);
                    upSprite.draw(batch);
                }


                // deadEndSprite is drawn over the piece in this pass; the overlay pass later
                // paints a theme plain over the same cell.
                if(overlayTypes[m][n] == 26)
                {
                    deadEndSprite.setPosition(cellX, cellY);
                    deadEndSprite.setRotation(0);
                    deadEndSprite.draw(batch);
                }

        }







    // The timer is drawn here, so it only counts and shows inside the game branch.
    drawTimer();
    if ((touching) && (!introDone))
        introDone = true;


    // trains.get(0) is read without a size check, so with no start piece in the layout this throws
    // and render's catch skips the rest of the frame.
    if ((!touching) && (!levelWon) &&  !trains.get(0).blocked)
    {
        moveGenerator.generateMoves();
    }


    // reachedFinish is cleared once it is handled, so the music stops and the completion panel is
    // raised only once per event.
    if(trains.get(0) != null && trains.get(0).reachedFinish)
    {
        Assets.movingTrainMusic.a(false);
        Assets.movingTrainMusic.a();

        showCompletion = true;
        trains.get(0).reachedFinish=false;
    }


    // All trains update first, then every first wagon, then every second wagon, each through the
    // shared game batch, and all before the overlay pass.
    if (levelStarted) // trains move only after the level is started
    {




            for (int x = 0; x < trains.size(); x++) {
                if (trains.get(x) != null)
                    trains.get(x).updateAndRender(game.batch, delta);

            }
        for(int x=0; x < firstWagons.size();x++)
        {
            if(firstWagons.get(x)!=null)
                firstWagons.get(x).draw(game.batch, delta);
        }


        for(int x=0; x < secondWagons.size();x++)
        {
            if(secondWagons.get(x)!=null)
                secondWagons.get(x).update(game.batch, delta);
        }

    }

    if(trains.get(0) !=null && trains.get(0).blocked && !levelWon) // blast animation when the train is blocked
    {
        Assets.movingTrainMusic.a(false);
        Assets.movingTrainMusic.a();

        // Each blast frame is a 350x340 slice of the strip, drawn offset by -120 and -115 from
        // blastX and blastY.
        batch.a(sliceRegion(Assets.blastRegion, blastFrame, 350, 340), blastX-120, blastY-115);

        // blastTicks counts from the first blocked frame, so the bomb sound below fires on tick 1
        // only.
        blastTicks++;

        if(blastTicks==1)  // sound for the first pulse only
        {
            if(soundEnabled) {
                Assets.bombSound.d();
                Assets.bombSound.e();
            }
        }

        // The blast draws frame blastFrame and then counts. Ticks 1 to 5 show frame 0, ticks 6 to
        // 10 show frame 1, and so on until tick 25 sets blastFrame to 5 and ends the blast.
        if(blastTicks%5 ==0)
            blastFrame++;
        // Ending the blast sets levelWon, so the next frames show failedPanel. Clearing blocked keeps
        // the blast from restarting.
        if(blastFrame>=5) {

            blastTicks = 0;
            blastFrame = 0;

            levelWon = true;
            // Clearing blocked here lets move generation run again once levelWon is cleared.
            trains.get(0).blocked=false;

            blastX = -500;
            blastY = -500;

        }

    }

    // Same cell formula as the first pass, so overlay and piece line up in each cell.
    for (int m = 0; m < rowCount; m++)  // overlay pieces drawn above the trains
        for (int n = 0; n < colCount; n++) {

        cellRow = rowCount - 1 - m;
        cellX = gridOriginX + n * Assets.simpleTrack.x();
        cellY = gridOriginY + Assets.simpleTrack.v() * cellRow;


            // The three theme checks below are separate ifs, unlike the else-if chain for the
            // background, so two theme flags set together would draw both sets of overlays.
            if(GameHub.desertBgEnabled) {

                // Overlay 26 gets a plain tile here, drawn after the trains, so a train under such
                // a cell is covered.
                if (overlayTypes[m][n] == 26)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);

                }

                // Every overlay code from 1 to 8 and 10 to 19 repaints the theme plain first, so
                // the piece drawn in the first pass does not show through.
                if (overlayTypes[m][n] == 1)
                {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);
                    verticalSprite.setRotation(0);
                    verticalSprite.draw(batch);

                }

                else if (overlayTypes[m][n] == 2)
                {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(270);
                    verticalSprite.draw(batch);
                } else if (overlayTypes[m][n] == 3)
                {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(180);
                    verticalSprite.draw(batch);
                } else if (overlayTypes[m][n] == 4) {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(90);
                    verticalSprite.draw(batch);
                }

                if (overlayTypes[m][n] == 5)
                {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(0);


                    endSprite.draw(batch);

                } else if (overlayTypes[m][n] == 6)
                {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(270);

                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 7)
                {
                    batch.a(Assets.desertPlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(180);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 8)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(90);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 19)
                {
                    // Code 19 gives startSprite at 0 degrees, next to codes 10, 11 and 12 for 90,
                    // 180 and 270.
                    batch.a(Assets.desertPlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(0);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 10)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(90);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 11)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(180);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 12)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(270);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 13)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(0);

                    finishSprite.draw(batch);


                } else if (overlayTypes[m][n] == 14)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(90);

                    finishSprite.draw(batch);


                } else if (overlayTypes[m][n] == 15)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(180);

                    finishSprite.draw(batch);

                } else if (overlayTypes[m][n] == 16)
                {


                    batch.a(Assets.desertPlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(270);


                    finishSprite.draw(batch);


                }
        }

            if(GameHub.waterBgEnabled)
            {
                if (overlayTypes[m][n] == 26)
                {


                    batch.a(Assets.plain, cellX, cellY);

                }

                if (overlayTypes[m][n] == 1)
                {
                    batch.a(Assets.plain, cellX, cellY);

                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(0);


                    verticalSprite.draw(batch);

                }


                else if (overlayTypes[m][n] == 2)
                {
                    batch.a(Assets.plain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(270);
                    verticalSprite.draw(batch);
                } else if (overlayTypes[m][n] == 3)
                {
                    batch.a(Assets.plain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(180);
                    verticalSprite.draw(batch);
                } else if (overlayTypes[m][n] == 4) {
                    batch.a(Assets.plain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(90);
                    verticalSprite.draw(batch);
                }

                if (overlayTypes[m][n] == 5)
                {
                    batch.a(Assets.plain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(0);


                    endSprite.draw(batch);

                } else if (overlayTypes[m][n] == 6)
                {
                    batch.a(Assets.plain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(270);

                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 7)
                {
                    batch.a(Assets.plain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(180);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 8)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(90);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 19)
                {
                    batch.a(Assets.plain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(0);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 10)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(90);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 11)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(180);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 12)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(270);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 13)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(0);

                    finishSprite.draw(batch);


                } else if (overlayTypes[m][n] == 14)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(90);

                    finishSprite.draw(batch);


                } else if (overlayTypes[m][n] == 15)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(180);

                    finishSprite.draw(batch);

                } else if (overlayTypes[m][n] == 16)
                {


                    batch.a(Assets.plain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);

                    finishSprite.setRotation(270);


                    finishSprite.draw(batch);


                }
            }

            if(GameHub.iceBgEnabled)
            {

                if (overlayTypes[m][n] == 26)
                {


                    batch.a(Assets.icePlain, cellX, cellY);

                }

                if (overlayTypes[m][n] == 1)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);
                    verticalSprite.setRotation(0);
                    verticalSprite.draw(batch);

                }

                else if (overlayTypes[m][n] == 2)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(270);
                    verticalSprite.draw(batch);
                } else if (overlayTypes[m][n] == 3)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(180);
                    verticalSprite.draw(batch);
                } else if (overlayTypes[m][n] == 4) {
                    batch.a(Assets.icePlain, cellX, cellY);
                    verticalSprite.setPosition(cellX, cellY);

                    verticalSprite.setRotation(90);
                    verticalSprite.draw(batch);
                }

                if (overlayTypes[m][n] == 5)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);


                    endSprite.setRotation(0);




                    endSprite.draw(batch);

                } else if (overlayTypes[m][n] == 6)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);


                    endSprite.setRotation(270);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 7)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);


                    endSprite.setRotation(180);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 8)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    endSprite.setPosition(cellX, cellY);

                    endSprite.setRotation(90);


                    endSprite.draw(batch);


                } else if (overlayTypes[m][n] == 19)
                {
                    batch.a(Assets.icePlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);


                    startSprite.setRotation(0);


                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 10)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(90);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 11)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);

                    startSprite.setRotation(180);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 12)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    startSprite.setPosition(cellX, cellY);


                    startSprite.setRotation(270);

                    startSprite.draw(batch);


                } else if (overlayTypes[m][n] == 13)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);


                    finishSprite.setRotation(0);

                    finishSprite.draw(batch);


                } else if (overlayTypes[m][n] == 14)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);


                    finishSprite.setRotation(90);


                    finishSprite.draw(batch);


                } else if (overlayTypes[m][n] == 15)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);


                    finishSprite.setRotation(180);


                    finishSprite.draw(batch);

                } else if (overlayTypes[m][n] == 16)
                {


                    batch.a(Assets.icePlain, cellX, cellY);
                    finishSprite.setPosition(cellX, cellY);


                    finishSprite.setRotation(270);


                    finishSprite.draw(batch);


                }
            }

               // Start codes 21 to 24 all show Assets.starting1, and finish codes 25 to 29 each
               // have their own image, drawn above the trains and overlays.
               if((tileTypes[m][n] >= 21) && (tileTypes[m][n] <= 24))
                batch.a(Assets.starting1,cellX, cellY);
            else if(tileTypes[m][n] == 25)
                batch.a(Assets.finish1,cellX, cellY);
            else if(tileTypes[m][n] == 26)
                batch.a(Assets.finish2,cellX, cellY);
            else if(tileTypes[m][n] == 27)
                batch.a(Assets.finish3,cellX, cellY);
            else if(tileTypes[m][n] == 28)
                batch.a(Assets.finish4,cellX, cellY);
            else if(tileTypes[m][n] == 29)
                batch.a(Assets.finish5,cellX, cellY);


        }


    // The level 1 welcome and tap hints show only while the rate dialog is hidden.
    if((level ==1) && (!showRateButton)) // hint text for level 1
    {

        if (!hideHint) {
            // From 800, ten steps per frame bring the box down to 300 after 50 frames; rising back
            // to 800 takes another 50.
            if (dialogOffset > 300)
                dialogOffset -= 10;
        }
        // A touch on code 21 also sets hideHint. Before idleTicks passes 140 this raises the box
        // by one step only, and it then falls back to 300.
        if (hideHint) {
            if (dialogOffset < 800)
                dialogOffset += 10;
            // hideHint is cleared after one step. The box keeps rising only while hideHint is
            // set again each frame, and that happens every frame once idleTicks passes 140.
            hideHint = false;
        }


            // idleTicks is raised after the hideHint checks, so setting hideHint at tick 141 takes
            // effect on the next frame.
            idleTicks++;

            if(idleTicks>140)
                hideHint=true;

            batch.a(Assets.textBox1, 170, dialogOffset);

            // Both text lines follow dialogOffset, so they move with the box.
            Assets.candyFont32.a(game.batch," Welcome to \n",260, dialogOffset + 145 );

            Assets.candyFont32.a(game.batch,"Train track builder",230, dialogOffset + 95);

        //region Hint text

        if(!hintClosed) {
            // The tap hint stays visible until the touch-up handler sets hintClosed.
            batch.a(Assets.textBox, 170, 190);

            Assets.candyFont28.a(game.batch, " Tap the track to rotate it", 190, 255);

        }
        //endregion

    }


    // Level 2 draws its box further right and lets it fall only to 350.
    if((level ==2) )  // hint text for level 2
    {

        if (!hideHint) {
            if (dialogOffset > 350)
                dialogOffset -= 10;
        }
        // On level 2, hideHint is not cleared here, so once set it keeps raising the box back to
        // 800.
        if (hideHint) {
            if (dialogOffset < 800)
                dialogOffset += 10;
        }


        batch.a(Assets.textBox1, 450, dialogOffset);

        Assets.candyFont32.a(game.batch," Now let' go  \n", 550,dialogOffset + 115);

        Assets.candyFont32.a(game.batch,"from start to finish", 500,dialogOffset + 65);

    }


        // The rate dialog and the results panel are drawn last, so they cover everything drawn
        // before them in this frame.
        if(showRateButton)
            batch.a(Assets.dialogBoxRail2, 220, 100); // rate dialog


    if (showMenu)
        resultsPanel.draw(batch);

    }




    /**
     * Adds the value from Gdx.b.a() to elapsedTime and prints level and time. The cast binds
     * before the division: 125.7 becomes 125, so mins is 2 and secs is 5. secs is printed without
     * padding, so five seconds shows as a single 5.
     */
    public void drawTimer() {



        elapsedTime += Gdx.b.a();

        int mins = (int) elapsedTime / 60;

        int secs = ((int) elapsedTime) % 60;
        Assets.woodLookFont30.a(game.batch, "LEVEL", 33, 450);
        Assets.woodLookFont30.a(game.batch, "" + level, 75, 420);


        Assets.digitalFont25.a(game.batch, "" + mins, 57, 345);
        Assets.digitalFont25.a(game.batch, "" + secs, 84, 345);
        Assets.digitalFont25.a(game.batch, ":", 73, 345);


    }


    /**
     * Registers one handler object with three methods: a(...) handles touches on panels and the
     * grid, b(...) with four ints handles the on-screen buttons, the hint close box and the grid
     * release, and b(int) handles the back key.
     */
    public void setupInput()
    {
        // The width and height are colCount and rowCount cells minus 2 pixels. Rectangle.contains
        // accepts points on the far edge, so without the trim a touch there would give column 8 or
        // row -1 and index outside the grid.
        bounds = new com.badlogic.gdx.math.Rectangle(gridOriginX, gridOriginY, Assets.simpleTrack.x() * colCount - 2, Assets.simpleTrack.v() * rowCount - 2);

      Gdx.d.a(new b.a.a.j() {
            @Override
            public boolean a(int screenX, int screenY, int pointer, int button) {

                // The screen point is scaled into an 800 by 480 space with y flipped. Example: on
                // a 1600 by 960 screen, point (800, 240) gives x 400 and y 360.
                int x = screenX * 800 / Gdx.b.getWidth();  // adjusted for 800 width
                int y = 480 - screenY * 480 / Gdx.b.getHeight(); // adjusted for 480 height

             // Rebuilt from the current cell sizes on every touch, so the test uses the sizes in
             // effect at that moment.
             bounds = new com.badlogic.gdx.math.Rectangle(gridOriginX, gridOriginY, Assets.simpleTrack.x() * colCount - 2, Assets.simpleTrack.v() * rowCount - 2);
                // Grid and rate-dialog touches are taken only while no win, panel or menu flag is
                // set; the panel routing further down runs whatever these flags hold.
                if (!levelWon) {

                    if (!showCompletion &&  !showMenu &&!showLocked && !showModeSelect && !showMainMenu && !showSettings && !showExitPanel) {

                        // The rate area is tested on every in-game touch, but it acts only while
                        // showRateButton is set.
                        com.badlogic.gdx.math.Rectangle rateBtn = new com.badlogic.gdx.math.Rectangle(220, 100, 361, 322);
                        if (rateBtn.contains(x, y) && showRateButton) {
                            showRateButton = false;
                            if(soundEnabled) {
                                Assets.clickSound.d();
                                Assets.clickSound.e();
                            }
                            Gdx.f.a("https://play.google.com/store/apps/details?id=com.example.puzzlegame");

                        }


                        if (bounds.contains(x, y)) {   // convert touch coordinates to grid coordinates

                            // Example with cell size w by h: x = 240 + 3w + 1 gives column 3, and
                            // y = 60 + 2h + 1 gives (y - 60) / h = 2, so row 5 - 2 = 3.
                            touchCol = (x - gridOriginX) / Assets.simpleTrack.x();


                            touchRow = (rowCount - 1) - (y - gridOriginY) / Assets.simpleTrack.v();
                             // touchType keeps the code from before this touch, so the start and
                             // collectCells checks below test the old code even after a rotation
                             // or swap has changed the cell.
                             touchType = tileTypes[touchRow][touchCol];

                            // Rotary codes step as follows: 11 and 12 swap, 17 and 18 swap, and 13
                            // to 16 cycle 13 to 14 to 15 to 16 and back to 13. Each rotary touch
                            // also marks the cell as selected and sets pressed.
                            if (touchType == 11 || touchType == 17 || touchType == 13 || touchType == 14 || touchType == 15) // rotate the rotary piece forward
                            {
                                selectedRow = touchRow;
                                selectedCol = touchCol;
                                pressed = true;
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol] = touchType + 1;
                            }


                            else if (touchType == 12 || touchType == 18)
                            {
                                    selectedRow=touchRow;
                                    selectedCol = touchCol;
                                    pressed=true;
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                    // Codes 12 and 18 go back one, closing the two-state swaps
                                    // with 11 and 17.
                                    tileTypes[touchRow][touchCol] = touchType - 1;
                            }

                            else if (touchType == 16) {
                                selectedRow=touchRow;
                                selectedCol = touchCol;
                                pressed=true;
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }

                                // Code 16 wraps to 13 and closes the four-state cycle.
                                tileTypes[touchRow][touchCol] = 13;
                            }


                          else if (touchType == 31) {  // junctions swap between their two states
                                // Junction codes swap in fixed pairs: 31 and 35, 32 and 36, 33 and
                                // 37, 34 and 38, 41 and 45, 42 and 46, 43 and 47, 44 and 48. Two
                                // touches bring a cell back to its first code. Junction touches
                                // play the click but do not select the cell.
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 35;
                            }

                          else if (touchType == 35) {

                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                    tileTypes[touchRow][touchCol]= 31;

                            }

                            else if (touchType == 32) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 36;
                            }

                            else if (touchType == 36) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 32;

                            }

                            else if (touchType == 33) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 37;
                            }

                            else if (touchType == 37) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 33;

                            }

                            else if (touchType == 34) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 38;
                            }

                            else if (touchType == 38) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 34;

                            }

                            else if (touchType == 41) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 45;
                            }

                            else if (touchType == 45) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 41;

                            }

                            else if (touchType == 42) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 46;
                            }

                            else if (touchType == 46) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 42;

                            }

                            else if (touchType == 43) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 47;
                            }

                            else if (touchType == 47) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 43;

                            }

                            else if (touchType == 44) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 48;
                            }

                            else if (touchType == 48) {
                                if(soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                tileTypes[touchRow][touchCol]= 44;

                            }

                            // Only code 21 also sets hideHint; codes 22 to 24 start the level
                            // without it.
                            if (touchType == 21) {// touching a start piece starts the level
                                hideHint=true;
                                levelStarted = true;
                                if(soundEnabled) {
                                    Assets.movingTrainMusic.a(true);
                                    Assets.movingTrainMusic.e();
                                }

                            }

                            if (touchType == 22) {
                                levelStarted = true;
                                if(soundEnabled) {

                                    Assets.movingTrainMusic.a(true);
                                    Assets.movingTrainMusic.e();
                                }
                            }

                            if (touchType == 23) {
                                levelStarted = true;
                                if(soundEnabled) {
                                    Assets.movingTrainMusic.a(true);
                                    Assets.movingTrainMusic.e();
                                }
                            }

                            if (touchType == 24) {
                                if(soundEnabled) {
                                    Assets.movingTrainMusic.a(true);
                                    Assets.movingTrainMusic.e();
                                }
                                levelStarted = true;
                            }



                            // collectCells runs for codes 1 to 27 and 31 to 48 before this touch,
                            // which includes rotaries and start pieces; it renumbers tileIds but
                            // leaves the trains and scanStart as they are.
                            if (((touchType > 0) && (touchType < 28)) || ((touchType >= 31) && (touchType <= 48)))
                            {
                              collectCells();

                            }




                        } // ends if touched valid tile

                    }
                }

                    // Panel routing runs even after a win. An exit-panel touch takes precedence over
                    // the main menu.
                    if (showExitPanel)
                        exitPanel.handleTouch(x, y);

                    else if (showMainMenu)
                        mainMenu.handleTouch(x, y);

                    // Settings and the mode panel are checked apart from the exit panel, so a single
                    // touch can reach two panels when several flags are set.
                    if (showSettings)
                        settingsPanel.onTouch(x, y);

                    else if (showModeSelect && !showMainMenu)
                        modePanel.handleTouch(x, y);

                    // While levelWon is set, failedPanel receives every touch, even though the
                    // grid block above is skipped.
                    if (levelWon)
                        failedPanel.handleTouch(x, y);



                if (showCompletion) {

                    completionPanel.handleTouch(x, y);


                    // pendingHandle is checked after completionPanel has handled the touch, so a flag
                    // set during that call advances the level on this same touch.
                    if (pendingHandle) {
                        pendingHandle = false;
                        advanceLevel();
                    }
                }


                // The results panel gets touches whenever showMenu is set, including touches that
                // other panels above also handled.
                if (showMenu)
                    resultsPanel.onTouch(x, y);


                // The superclass call receives the scaled x and y, not screenX and screenY.
                return super.a(x, y, pointer, button);
            }



            @Override

            public boolean b(int screenX, int screenY, int pointer, int button) {
                int x = screenX * 800 / Gdx.b.getWidth();  // adjusted for 800 width
                int y = 480 - screenY * 480 / Gdx.b.getHeight(); // adjusted for 480 height


                // The on-screen buttons and the grid release respond only while no win, panel or
                // menu flag is set, the same test as for grid touches plus levelWon.
                if(!levelWon && !showCompletion  &&  !showMenu && !showLocked && !showModeSelect && !showMainMenu && !showSettings && !showExitPanel) {


                    // A release inside this square sets hintClosed, which hides the level 1 tap hint
                    // for good.
                    com.badlogic.gdx.math.Rectangle hintBtn = new com.badlogic.gdx.math.Rectangle(520, 130, 70, 70);
                    if (hintBtn.contains(x, y)) {
                        hintClosed = true;
                    }

                    // Restart only sets musicPending and makes the train music calls; render calls
                    // reset on the next in-game frame.
                    com.badlogic.gdx.math.Rectangle buttonBounds = new com.badlogic.gdx.math.Rectangle(0, 200, 80, 80); // restart button
                    if (buttonBounds.contains(x, y)) {
                        musicPending = true;
                        if(soundEnabled) {
                            Assets.clickSound.d();
                            Assets.clickSound.e();
                        }
                        Assets.movingTrainMusic.a(false);
                        Assets.movingTrainMusic.a();

                    }

                    // Switches between speed 3 and 5 and the matching icon.
                    buttonBounds = new com.badlogic.gdx.math.Rectangle(110, 200, 80, 80); // train speed toggle
                    if (buttonBounds.contains(x, y)) {
                        if(soundEnabled) {
                            Assets.clickSound.d();
                            Assets.clickSound.e();
                        }
                        if(fastTrains) {

                            fastTrains = false;
                            trainSpeed = 3;
                        }

                        else {
                            fastTrains = true;
                            trainSpeed = 5;
                        }

                        // Only index 0 of each list gets the new speed; any other copies keep the
                        // speed they were created with until reset builds them again at 3.
                        trains.get(0).clockSpeed = trainSpeed; firstWagons.get(0).speed = trainSpeed; secondWagons.get(0).speed = trainSpeed;
                    }

                    // Return leaves the game for the main menu and makes the train music calls
                    // that reset also makes.
                    buttonBounds = new com.badlogic.gdx.math.Rectangle(20, 40, 120, 80); // return button

                    if (buttonBounds.contains(x, y)) {

                        Assets.movingTrainMusic.a(false);
                        Assets.movingTrainMusic.a();
                        showMainMenu = true;
                        inGame = false;

                        // saveLevelData runs before loadLevelData, so the load reads back what was
                        // just saved.
                        GameHub.saveLevelData();
                        GameHub.loadLevelData();
                        if(soundEnabled) {
                            Assets.clickSound.d();
                            Assets.clickSound.e();
                        }
                    }


                    // Opens the results panel, which drawScene then draws last and which receives
                    // touches from then on.
                    buttonBounds = new com.badlogic.gdx.math.Rectangle(20, 115, 120, 80); // menu button

                    if (buttonBounds.contains(x, y)) {

                        showMenu = true;
                        if(soundEnabled) {
                            Assets.clickSound.d();
                            Assets.clickSound.e();
                        }

                        GameHub.checkRewardedAd();
                    }

               // A release inside the grid clears pressed, so the selected rotary shrinks back
               // over the next frames; a release outside the grid leaves it enlarged.
               bounds = new com.badlogic.gdx.math.Rectangle(gridOriginX, gridOriginY, Assets.simpleTrack.x() * colCount - 2, Assets.simpleTrack.v() * rowCount - 2);
                if (bounds.contains(x, y)) {   // release of a touch on the grid

                    pressed = false;
                }

                }


        // As in the touch handler, the superclass receives the scaled x and y.
        return super.b(x, y, pointer, button);

            }

            @Override public boolean b(int keycode) {
                if (keycode == 4) { // back key


                    // In game with the results panel closed, back returns to the main menu; with
                    // the panel open and no other flag set, no branch matches and only showHint is
                    // cleared.
                    if (inGame && !showMenu) {
                        Assets.movingTrainMusic.a(false);
                        Assets.movingTrainMusic.a();

                        showMainMenu = true;
                        inGame = false;

                    } else if (showMainMenu) {
                        showExitPanel = true;
                        GameHub.showInterstitial();
                    } else if (showSettings || showModeSelect && !showHint) // go back to the main menu
                    {
                        // && binds tighter than ||, so settings always returns here, while the
                        // mode panel returns only when showHint is clear.
                        showMainMenu = true;
                    } else if (showLocked) {
                        // showSettings is not cleared in the branch above and showLocked is not
                        // cleared here; render's order still shows the main menu or mode panel
                        // because of which flag it checks first.
                        showModeSelect = true;
                    }


                    // Runs on every back key press, whichever branch matched.
                    showHint = false;
                }

                return super.b(keycode);
            }

        });
    }

}
