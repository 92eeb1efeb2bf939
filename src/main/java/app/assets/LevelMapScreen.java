/*
 * Draws the level map (a background, a menu tab sliding in from the left and one node per level,
 * locked from GameHub.currentLevel on and numbered below it) and turns touches into scrolling,
 * flings and level starts. The handlers from setupInput record the touch-down point and time,
 * nudge scrollOffset during drags, and on release either start a fling or test for a tap. The
 * per-frame a(float) then plays the fling out step by step. Tapping an unlocked node sets
 * TrackScreen's static fields and passes a new TrackScreen to main.a.
 */
package app.assets;

import java.util.ArrayList;
import java.util.Date;

import com.badlogic.gdx.Gdx;

public class LevelMapScreen implements b.a.a.o {
    /**
     * Map height in screen heights; getMaxScroll gives (23.25 - 1) * 480 = 10680, enough for the
     * top node at y 11050 to appear at 370.
     */
    private float pageRatio=23.25f;
    private float mapOffsetX;
    /**
     * Touch-down point in the 800x480 space, with y counted up from the bottom; drag and release
     * measure their distance from touchDownY.
     */
    private int touchDownX, touchDownY;
    private float dragX, dragY;
    private Date lastTouch;
    /**
     * Cleared on touch-down and set by any drag event or a fast release; while it is false, a
     * release is treated as a tap on a node.
     */
    private boolean dragging;
    /**
     * Fling speed, raised by 0.00125 * 480 = 0.6 per frame while accelerating and lowered by the
     * same amount during reverseBounce.
     */
    private float speed;
    private long touchDownTime;
    private long currentTime;
    /**
     * Peak fling speed computed on release; the fling turns around once speed exceeds it.
     */
    private float maxSpeed;
    /**
     * scrollUp and scrollDown pick the fling direction, and a release that sets one clears the
     * other; accelerating and reverseBounce pick whether speed rises or falls.
     */
    public static boolean scrollUp, scrollDown, accelerating, reverseBounce;
    /**
     * Index of the node moved in edit mode, kept between 0 and levelNodes.size() - 1 by the
     * touch-down handler.
     */
    private int selectedLevel = 0;
    private boolean editMode = false;
    private GameHub main;
    /**
     * Added to every node's y when drawing and hit-testing; it runs from 0 at the bottom of the
     * map down to -getMaxScroll(). Static, so the scroll position outlives this screen.
     */
    public static float scrollOffset;
    /**
     * Virtual screen size, set to 800x480 in the constructor and used as the scale for every
     * scroll threshold and step.
     */
    public static float screenWidth, screenHeight;
    /**
     * X of the menu tab; it starts at -500 and gains 20 per frame while below 50, so after 28
     * frames it rests at 60 and the tab is drawn at 40.
     */
    private float slideOffset;
    private b.a.a.t.j camera;
    /**
     * One node per level in level order, index i being level i + 1; positions are map coordinates
     * before scrollOffset is added.
     */
    public static ArrayList<Point2D> levelNodes;
    private boolean movingNode;
    private int frameCounter;

    public LevelMapScreen(GameHub g) {
        this.main = g;
        // Starts one screen width to the left. Each frame adds TrackScreen.slideStep once per
        // unlocked node drawn while it is below 0, so more unlocked levels make the slide-in
        // faster.
        mapOffsetX = -800.0f;
        // A fresh list is built on each construction, so node positions changed in edit mode are
        // lost when a new LevelMapScreen is built.
        levelNodes = new ArrayList<Point2D>();
        addLevelNodes();
        screenWidth = 800;
        screenHeight = 480;
        slideOffset = -500.0f;
        camera = new b.a.a.t.j();
        camera.a(false, screenWidth, screenHeight);
        Assets.movingTrainMusic.a(false);
        Assets.movingTrainMusic.a();
        setupInput();
    }

    /**
     * Set through l(); a(float) leaves for TrackScreen only once this is true and key 4 is
     * reported.
     */
    private boolean exitRequested;
    private void setExitRequested(boolean exitRequested) {
        Gdx.d.b(true);
        this.exitRequested = exitRequested;
    }

    /**
     * Adds 110 nodes in a column at x 380, 100 apart from y 150 to 11050, matching
     * GameHub.levelCount.
     */
    private void addLevelNodes() {
        levelNodes.add(new Point2D(380, 150));
        levelNodes.add(new Point2D(380, 250));
        levelNodes.add(new Point2D(380, 350));
        levelNodes.add(new Point2D(380, 450));
        levelNodes.add(new Point2D(380, 550));
        levelNodes.add(new Point2D(380, 650));
        levelNodes.add(new Point2D(380, 750));
        levelNodes.add(new Point2D(380, 850));
        levelNodes.add(new Point2D(380, 950));
        levelNodes.add(new Point2D(380, 1050));
        levelNodes.add(new Point2D(380, 1150));
        levelNodes.add(new Point2D(380, 1250));
        levelNodes.add(new Point2D(380, 1350));
        levelNodes.add(new Point2D(380, 1450));
        levelNodes.add(new Point2D(380, 1550));
        levelNodes.add(new Point2D(380, 1650));
        levelNodes.add(new Point2D(380, 1750));
        levelNodes.add(new Point2D(380, 1850));
        levelNodes.add(new Point2D(380, 1950));
        levelNodes.add(new Point2D(380, 2050));
        levelNodes.add(new Point2D(380, 2150));
        levelNodes.add(new Point2D(380, 2250));
        levelNodes.add(new Point2D(380, 2350));
        levelNodes.add(new Point2D(380, 2450));
        levelNodes.add(new Point2D(380, 2550));
        levelNodes.add(new Point2D(380, 2650));
        levelNodes.add(new Point2D(380, 2750));
        levelNodes.add(new Point2D(380, 2850));
        levelNodes.add(new Point2D(380, 2950));
        levelNodes.add(new Point2D(380, 3050));
        levelNodes.add(new Point2D(380, 3150));
        levelNodes.add(new Point2D(380, 3250));
        levelNodes.add(new Point2D(380, 3350));
        levelNodes.add(new Point2D(380, 3450));
        levelNodes.add(new Point2D(380, 3550));
        levelNodes.add(new Point2D(380, 3650));
        levelNodes.add(new Point2D(380, 3750));
        levelNodes.add(new Point2D(380, 3850));
        levelNodes.add(new Point2D(380, 3950));
        levelNodes.add(new Point2D(380, 4050));
        levelNodes.add(new Point2D(380, 4150));
        levelNodes.add(new Point2D(380, 4250));
        levelNodes.add(new Point2D(380, 4350));
        levelNodes.add(new Point2D(380, 4450));
        levelNodes.add(new Point2D(380, 4550));
        levelNodes.add(new Point2D(380, 4650));
        levelNodes.add(new Point2D(380, 4750));
        levelNodes.add(new Point2D(380, 4850));
        levelNodes.add(new Point2D(380, 4950));
        levelNodes.add(new Point2D(380, 5050));
        levelNodes.add(new Point2D(380, 5150));
        levelNodes.add(new Point2D(380, 5250));
        levelNodes.add(new Point2D(380, 5350));
        levelNodes.add(new Point2D(380, 5450));
        levelNodes.add(new Point2D(380, 5550));
        levelNodes.add(new Point2D(380, 5650));
        levelNodes.add(new Point2D(380, 5750));
        levelNodes.add(new Point2D(380, 5850));
        levelNodes.add(new Point2D(380, 5950));
        levelNodes.add(new Point2D(380, 6050));
        levelNodes.add(new Point2D(380, 6150));
        levelNodes.add(new Point2D(380, 6250));
        levelNodes.add(new Point2D(380, 6350));
        levelNodes.add(new Point2D(380, 6450));
        levelNodes.add(new Point2D(380, 6550));
        levelNodes.add(new Point2D(380, 6650));
        levelNodes.add(new Point2D(380, 6750));
        levelNodes.add(new Point2D(380, 6850));

        levelNodes.add(new Point2D(380, 6950));
        levelNodes.add(new Point2D(380, 7050));
        levelNodes.add(new Point2D(380, 7150));
        levelNodes.add(new Point2D(380, 7250));
        levelNodes.add(new Point2D(380, 7350));
        levelNodes.add(new Point2D(380, 7450));
        levelNodes.add(new Point2D(380, 7550));
        levelNodes.add(new Point2D(380, 7650));
        levelNodes.add(new Point2D(380, 7750));
        levelNodes.add(new Point2D(380, 7850));
        levelNodes.add(new Point2D(380, 7950));
        levelNodes.add(new Point2D(380, 8050));
        levelNodes.add(new Point2D(380, 8150));
        levelNodes.add(new Point2D(380, 8250));
        levelNodes.add(new Point2D(380, 8350));
        levelNodes.add(new Point2D(380, 8450));
        levelNodes.add(new Point2D(380, 8550));
        levelNodes.add(new Point2D(380, 8650));
        levelNodes.add(new Point2D(380, 8750));
        levelNodes.add(new Point2D(380, 8850));
        levelNodes.add(new Point2D(380, 8950));
        levelNodes.add(new Point2D(380, 9050));
        levelNodes.add(new Point2D(380, 9150));
        levelNodes.add(new Point2D(380, 9250));
        levelNodes.add(new Point2D(380, 9350));
        levelNodes.add(new Point2D(380, 9450));
        levelNodes.add(new Point2D(380, 9550));
        levelNodes.add(new Point2D(380, 9650));
        levelNodes.add(new Point2D(380, 9750));
        levelNodes.add(new Point2D(380, 9850));
        levelNodes.add(new Point2D(380, 9950));
        levelNodes.add(new Point2D(380, 10050));
        levelNodes.add(new Point2D(380, 10150));
        levelNodes.add(new Point2D(380, 10250));
        levelNodes.add(new Point2D(380, 10350));
        levelNodes.add(new Point2D(380, 10450));
        levelNodes.add(new Point2D(380, 10550));
        levelNodes.add(new Point2D(380, 10650));
        levelNodes.add(new Point2D(380, 10750));
        levelNodes.add(new Point2D(380, 10850));
        levelNodes.add(new Point2D(380, 10950));
        levelNodes.add(new Point2D(380, 11050));



    }
    @Override
    public void a() {

    }

    @Override
    public void a(float delta) {
        Gdx.g.a(0, 0, 0, 1);
        // clear the color buffer
        Gdx.g.s(16384);
        camera.a();
        main.mapBatch.a(camera.f);
        main.mapBatch.a();
        main.mapBatch.a(Assets.bg, 0.0f, 0.0f);
        if (slideOffset < 50.0f) {
            slideOffset += 20.0f;
        }
        main.mapBatch.a(Assets.mainMenu, slideOffset - 20.0f, 180.0f);
        frameCounter += 1;
        if (frameCounter == 361) {
            frameCounter = 0;
        }
        for (int i = 0; i < levelNodes.size(); i++) {
            // An index at or beyond currentLevel is locked: with currentLevel 3, indices 0 to 2
            // (levels 1 to 3) are numbered and the rest show the lock.
            if (i >= GameHub.currentLevel) {
                main.mapBatch.a(Assets.levelLock,(this.mapOffsetX + levelNodes.get(i).x - Assets.levelLock.x() / 2),
                scrollOffset+levelNodes.get(i).y - Assets.levelLock.v() / 2,460,78);
            } else {
                if (this.mapOffsetX < 0.0f) {
                    this.mapOffsetX = (this.mapOffsetX+ TrackScreen.slideStep);
                }
                main.mapBatch.a(Assets.unlock, (levelNodes.get(i).x-Assets.unlock.x()/2+this.mapOffsetX), scrollOffset + levelNodes.get(i).y - Assets.unlock.v() / 2,465,78);
                // The level number is drawn one digit at a time at fixed offsets: level 47 (i =
                // 46) draws 4 at x + 15 and 7 at x + 30, and level 105 draws 1, 0 and 5 at x, x +
                // 22 and x + 40.
                if (i < 9) {
                    Assets.woodLookFont27.a(main.mapBatch, ""+(i + 1), this.mapOffsetX+levelNodes.get(i).x+20, scrollOffset+levelNodes.get(i).y + 20);
                } else if (i >= 9 && i < 99) {
                    Assets.woodLookFont27.a(main.mapBatch, ""+((i + 1) / 10), this.mapOffsetX+levelNodes.get(i).x+15, scrollOffset+levelNodes.get(i).y + 20);
                    Assets.woodLookFont27.a(main.mapBatch, ""+((i + 1) % 10), this.mapOffsetX+levelNodes.get(i).x+30, scrollOffset+levelNodes.get(i).y + 20);
                } else if (i >= 99 && i < 998) {
                    Assets.woodLookFont27.a(main.mapBatch, ""+((i + 1) / 100), this.mapOffsetX+levelNodes.get(i).x,scrollOffset+ levelNodes.get(i).y + 20);
                    Assets.woodLookFont27.a(main.mapBatch, ""+(((i + 1) % 100) / 10), this.mapOffsetX+levelNodes.get(i).x+22, scrollOffset+levelNodes.get(i).y + 20);
                    Assets.woodLookFont27.a(main.mapBatch, ""+(((i + 1) % 100) % 10), this.mapOffsetX+levelNodes.get(i).x+40, scrollOffset+levelNodes.get(i).y + 20);
                }
            }
        }
        if (this.editMode == true) {
            Assets.woodLookFont27.a(main.mapBatch, "" + this.selectedLevel, 240, 735);
        }
        main.mapBatch.b();
        // 4 is the back key
        if (exitRequested == true && Gdx.d.a(4) == true) {
            TrackScreen.showHint = true;
            TrackScreen.showLocked = false;
            TrackScreen.showModeSelect = true;
            this.main.a(new TrackScreen(this.main));

        }
        // Fling toward a lower scrollOffset: speed climbs 0.6 per frame until it exceeds maxSpeed,
        // then falls 0.6 per frame until it goes negative, which ends the fling with speed 0. Each
        // frame moves scrollOffset by 480 * |speed * 2 / 800|, that is, speed * 1.2.
        if (scrollUp == true) {
            if (accelerating == true) {
                speed += 0.00125 * screenHeight;
            }
            if (reverseBounce == true) {
                speed -= 0.00125 * screenHeight;
            }
            if (speed > maxSpeed) {
                accelerating = false;
                reverseBounce = true;
            }
            // Checked before the move, so the frame that ends the fling moves by 0.
            if (speed < 0) {
                reverseBounce = false;
                scrollUp = false;
                speed = 0;
            }
            // Moves only while above -getMaxScroll(), so one step can pass the limit before the
            // next frame pins it there.
            scrollOffset = scrollOffset > -getMaxScroll()?scrollOffset - screenHeight * Math.abs((speed * 2 / 800)) : -getMaxScroll();
        }
        if (scrollDown == true) {
            if (accelerating == true) {
                speed += (0.00125 * screenHeight);
            }
            if (reverseBounce == true) {
                speed -= (0.00125 * screenHeight);
            }
            if (speed > maxSpeed) {
                accelerating = false;
                reverseBounce = true;
            }
            if (speed < 0) {
                reverseBounce = false;
                scrollDown = false;
                speed = 0;
            }

            // The test reduces to scrollOffset < 0; a step can push it above 0 before the next
            // frame resets it to 0.
            if(getMaxScroll()+scrollOffset < getMaxScroll()) {
                scrollOffset = scrollOffset+screenHeight * Math.abs((speed * 2 / 800));
            }else{
                scrollOffset = 0;
            }
        }
    }

    @Override
    public void a(int width, int height) {

    }

    @Override
    public void b() {

    }
    public float getMaxScroll(){
        return (pageRatio-1)*screenHeight;
    }

    public void setupInput() {
        Gdx.d.a(new b.a.a.j() {
            @Override
            public boolean a(int x, int y, int pointer) {
                // Integer math maps device pixels to 800x480 and flips y so 0 is the bottom: on a
                // 1600x960 display, (400, 240) becomes (200, 360).
                int converted_x = x * 800 / Gdx.b.getWidth();
                int converted_y = 480 - (y * 480 / Gdx.b.getHeight());
                dragX = converted_x;
                dragY = converted_y;
                dragging = true;
                // A finger more than 0.03 * 480 = 14.4 units below the touch-down y lowers
                // scrollOffset by 0.009375 * 480 = 4.5 per drag event while above -getMaxScroll();
                // a finger 14.4 units above raises it while below 0.
                if (dragY - touchDownY < (-screenHeight) * 0.03 && (scrollOffset > -getMaxScroll())) {
                    scrollOffset -= screenHeight * 0.009375;
                }
                if (dragY - touchDownY > screenHeight * 0.03 && (scrollOffset+getMaxScroll()) < getMaxScroll()) {
                    scrollOffset += screenHeight * 0.009375;
                }
                return false;
            }

            @Override
            public boolean a(int x, int y, int pointer, int button) {
                int converted_x = x * 800 / Gdx.b.getWidth();
                int converted_y = 480 - (y * 480 / Gdx.b.getHeight());
                touchDownX = converted_x;
                touchDownY = converted_y;
                // A fixed hit box that does not follow slideOffset, so it answers even while the
                // tab slides in; the handler carries on past the screen change and still resets
                // the touch state below.
                com.badlogic.gdx.math.Rectangle menuBounds = new com.badlogic.gdx.math.Rectangle(40, 200, 75, 75);
                if (menuBounds.contains(touchDownX, touchDownY)) {
                    if (TrackScreen.soundEnabled) {
                        Assets.clickSound.d();
                        Assets.clickSound.e();
                    }
                    TrackScreen.showLocked = false;
                    TrackScreen.showModeSelect = true;
                    main.a(new TrackScreen(main));
                }
                // In edit mode the first box raises selectedLevel and the second lowers it, and
                // any other touch arms movingNode for the release handler.
                if (editMode == true) {
                    com.badlogic.gdx.math.Rectangle nextNodeBounds = new com.badlogic.gdx.math.Rectangle(0, 780, 30, 30);
                    com.badlogic.gdx.math.Rectangle previousNodeBounds = new com.badlogic.gdx.math.Rectangle(460, 780, 30, 30);
                    if (nextNodeBounds.contains(touchDownX, touchDownY)) {
                        selectedLevel++;
                        if (selectedLevel >= levelNodes.size()) {
                            selectedLevel = levelNodes.size() - 1;
                        }
                    } else if (previousNodeBounds.contains(touchDownX, touchDownY)) {
                        selectedLevel--;
                        if (selectedLevel <= 0) {
                            selectedLevel = 0;
                        }
                    } else {
                        movingNode = true;
                    }
                }
                lastTouch = new Date();
                // Reset on every touch-down; the stored time is what the release handler divides
                // by when it computes maxSpeed.
                speed = 0;
                touchDownTime = lastTouch.getTime();
                dragging = false;
                return false;
            }

            @Override
            public boolean b(int x, int y, int pointer, int button) {
                com.badlogic.gdx.math.Rectangle playBounds;
                int converted_x = x * 800 / Gdx.b.getWidth();
                int converted_y = 480 - (y * 480 / Gdx.b.getHeight());
                dragX = converted_x;
                dragY = converted_y;

                if (editMode == true) {
                    // A node moves only if no drag event came in since touch-down; its y becomes a
                    // map coordinate, so a release at y 300 with scrollOffset -1000 stores 1300.
                    if (movingNode == true && dragging==false) {
                        movingNode = false;
                        levelNodes.get(selectedLevel).x = dragX;
                        levelNodes.get(selectedLevel).y = -scrollOffset + dragY;
                    }
                }
                lastTouch = new Date();
                currentTime = lastTouch.getTime();
                // Distance in virtual units over elapsed milliseconds, times 10: moving 150 units
                // in 100 ms gives 15.
                maxSpeed = Math.abs(((dragY - touchDownY) / (currentTime - touchDownTime)) * 10);
                // A release within ±0.00625 * 480 = 3 units of the touch-down y counts as no drag,
                // so a small jitter still taps.
                if ((dragY - touchDownY) <= (screenHeight * 0.00625) && (dragY - touchDownY) >= (-screenHeight * 0.00625)) {
                    dragging = false;
                }
                // A fling needs maxSpeed of at least 0.015625 * 480 = 7.5 and more than 14.4 units
                // of travel; a finger that moved down starts scrollUp, which lowers scrollOffset.
                // Any release at 7.5 or faster sets dragging, so it never taps a node.
                if (maxSpeed >= screenHeight * 0.015625) {
                    dragging = true;
                    if (dragY - touchDownY < (-screenHeight) * 0.03) {
                        scrollUp = true;
                        accelerating = true;
                        scrollDown = false;
                    }
                    if (dragY - touchDownY > screenHeight* 0.03) {
                        scrollDown = true;
                        scrollUp = false;
                        accelerating = true;
                    }
                }
                if (dragging == false) {
                    for (int i = 0; i < levelNodes.size(); i++) {
                        // The hit box is 300 by 78, placed from the node position less half the
                        // unlock texture size and shifted by scrollOffset but not by mapOffsetX;
                        // with nodes 100 apart, one release hits at most one box.
                        playBounds = new com.badlogic.gdx.math.Rectangle(levelNodes.get(i).x-Assets.unlock.x()/2, scrollOffset+levelNodes.get(i).y-Assets.unlock.v()/2, 300, 78);
                        if (playBounds.contains(dragX, dragY)) {
                            // Only unlocked levels start, and only outside edit mode;
                            // TrackScreen.level takes the 1-based number i + 1.
                            if (editMode == false && i< GameHub.currentLevel) {
                                if (TrackScreen.soundEnabled) {
                                    Assets.clickSound.d();
                                    Assets.clickSound.e();
                                }
                                TrackScreen.level = i + 1;
                                TrackScreen.showLocked = false;
                                TrackScreen.inGame = true;
                                TrackScreen.showMainMenu = false;
                                TrackScreen.showModeSelect = false;
                                TrackScreen.musicPending = true;
                                main.a(new TrackScreen(main));

                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only sets exitRequested; the switch happens in a(float).
     */
    @Override
    public void l() {
        setExitRequested(true);
    }

    @Override
    public void m() {

    }

}
