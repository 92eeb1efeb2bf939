/*
 * Boots the game activity under Robolectric and plays it through input events and the main looper.
 * The constructor resets the game's statics, starts the activity and runs frames until the main
 * menu shows. Chained helpers then advance time, inject taps, drags and back keys, and combine
 * these into set routes such as Continue, winning or crashing level 1. saved must run before a
 * Player is built so the launcher reads the seeded progress. countInterstitials must run after,
 * since it reads the ad the launcher holds.
 */
package app.assets;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.free.railtrackmaze.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the game as a person would: starts AndroidLauncher, lets frames run on the main looper
 * and sends taps, drags and back presses through the activity, in the game's 800x480 space with y
 * up.
 */
public class Player {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    /** Starts the game from a fresh process's state and runs frames until the main menu shows. */
    public Player() {
        // Statics are reset before setup, so the launcher starts from a new process's values
        // rather than what an earlier test left behind.
        freshStatics();
        // setup() takes the activity through create, start and resume and makes it visible, so
        // rendering can run once frames are idled.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        // At least one frame always runs. The loop ends once TrackScreen shows with the main menu
        // up, which every other helper takes as its starting point.
        do {
            frames(1);
        } while (!(screen() instanceof TrackScreen && TrackScreen.showMainMenu));
    }

    /** The game's static state as a new process has it. */
    static void freshStatics() {
        TrackScreen.level = 1;
        TrackScreen.inGame = TrackScreen.showMainMenu = TrackScreen.showSettings = false;
        TrackScreen.showModeSelect = TrackScreen.showLocked = TrackScreen.showExitPanel = TrackScreen.showHint = false;
        TrackScreen.showCompletion = TrackScreen.showMenu = TrackScreen.showRateButton = false;
        TrackScreen.levelWon = TrackScreen.levelStarted = TrackScreen.musicPending = false;
        TrackScreen.trackBroken = TrackScreen.pendingHandle = false;
        GameHub.currentLevel = 1;
        GameHub.levelScores = new int[GameHub.levelCount];
        GameHub.waterBgEnabled = GameHub.desertBgEnabled = GameHub.iceBgEnabled = false;
        ModeSelectScreen.panelX = 810;
        ModeSelectScreen.panelY = 800;
        ModeSelectScreen.waterMode = ModeSelectScreen.desertMode = ModeSelectScreen.iceMode = false;
        OptionsMenu2.soundToggleY = 600;
        OptionsMenu2.musicToggleY = 510;
        OptionsMenu2.titleX = OptionsMenu2.bannerY = -100;
        ResultMenu.scrollX = 0;
        ResultMenu.adReady = ResultMenu.selected = false;
        LevelMapScreen.scrollOffset = 0;
        LevelMapScreen.scrollUp = LevelMapScreen.scrollDown = false;
        LevelMapScreen.accelerating = LevelMapScreen.reverseBounce = false;
    }

    public b.a.a.o screen() {
        return ((b.a.a.f) Gdx.a.l()).screen;
    }

    /** Runs n frames of about 16 ms each. */
    public Player frames(int n) {
        for (int i = 0; i < n; i++) {
            // Advancing the paused main looper's clock by 16 ms runs whatever became due; game
            // time moves only here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return this;
    }

    public Player tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return this;
    }

    /** Down, moves over a few frames, up, taking a finger's time (the map measures it by the wall clock). */
    public Player drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int step = 1; step <= 5; step++) {
            // Real time passes as well as looper time, because the map measures swipe speed by the
            // wall clock. Each step moves a fifth of the way, so y from 60 to 400 goes 128, 196,
            // 264, 332, 400.
            java.util.concurrent.locks.LockSupport.parkNanos(16_000_000);
            frames(1);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 5, y1 + (y2 - y1) * step / 5);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        return this;
    }

    /** A back-key press: down, a frame, up. */
    public Player back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(1);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return this;
    }

    private void touch(int action, int x, int y) {
        View view = Gdx.b;
        int[] corner = new int[2];
        view.getLocationInWindow(corner);
        long now = SystemClock.uptimeMillis();
        // Game x is scaled to pixels by width/800, and y is flipped from the bottom. On an 800x480
        // view at the window corner, tap(415,265) lands at 415.5, 215.5, aimed at the middle of
        // the pixel.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                corner[0] + (x + 0.5f) * view.getWidth() / 800, corner[1] + (480 - y + 0.5f) * view.getHeight() / 480, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Progress as an earlier session saved it: levels up to this one are unlocked. */
    public static void saved(int currentLevel) {
        // commit() writes at once, so the value is in place when the next Player starts the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("GameLevel", 0).edit()
                .putInt("GameLevel", currentLevel).commit();
    }

    /** Runs frames until done holds, for at most 1000 frames. */
    public Player until(BooleanSupplier done) {
        // Stops early once done holds, after at most about 16 seconds of game time. It never fails
        // by itself, leaving that to the assertions that follow.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            frames(1);
        }
        return this;
    }

    /** Taps the grid cell at row (from the top) and column. */
    public Player tapCell(int row, int col) {
        // Cells are 70 units square from a grid corner at 240,60, with row 0 at the top of six
        // rows. For example, tapCell(4,0) taps 275,165.
        return tap(240 + col * 70 + 35, 60 + (5 - row) * 70 + 35);
    }

    /** Continue on the main menu: the highest unlocked level starts. */
    public Player playOn() {
        return tap(415, 175).frames(2);
    }

    /** Plays level 1 with its rotary turned to the curve that leads up to the finish. */
    public Player winLevel1() {
        // The rotary at row 4, column 4 starts at 13 and turns to 16 after three taps. Tapping
        // 4,0, the start piece, sets the train going.
        playOn().tapCell(4, 4).tapCell(4, 4).tapCell(4, 4).tapCell(4, 0);
        return until(() -> TrackScreen.showCompletion);
    }

    /** Plays level 1 with its rotary turned down into an empty cell. */
    public Player crashLevel1() {
        // Two turns leave the rotary at 15. The wait is on levelWon, which becomes true after the
        // blast while showCompletion stays false.
        playOn().tapCell(4, 4).tapCell(4, 4).tapCell(4, 0);
        return until(() -> TrackScreen.levelWon);
    }

    /** Counts the interstitials shown from now on; this listener takes the launcher's place. */
    public int[] countInterstitials() throws ReflectiveOperationException {
        Field ad = AndroidLauncher.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        // Held in an array so the anonymous listener can add one each time its a() is called, and
        // the test can read the running count later.
        int[] shown = {0};
        ((com.google.android.gms.ads.l) ad.get(null)).a(new com.google.android.gms.ads.c() {
            @Override
            public void a() {
                shown[0]++;
            }
        });
        return shown;
    }

    /** The screen that shows, the panel flags, the level and the highest unlocked level. */
    public String state() {
        return screen().getClass().getSimpleName() + " inGame=" + TrackScreen.inGame
                + " showMainMenu=" + TrackScreen.showMainMenu + " showModeSelect=" + TrackScreen.showModeSelect
                + " showSettings=" + TrackScreen.showSettings + " showExitPanel=" + TrackScreen.showExitPanel
                + " showCompletion=" + TrackScreen.showCompletion + " levelWon=" + TrackScreen.levelWon
                + " showMenu=" + TrackScreen.showMenu + " level=" + TrackScreen.level
                + " currentLevel=" + GameHub.currentLevel;
    }
}
