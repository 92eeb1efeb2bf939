/*
 * Keeps the game's shared progress in static fields (the unlocked level count, 110 per-level
 * scores and three background flags) and stores them in the "GameLevel" preferences under keys
 * that loadLevelData and saveLevelData must keep in step. d() loads that data first, then builds
 * the font and two batches, switches music and sound on and passes a SplashScreen to a(). Ad and
 * share requests go to the static stateListener, which only the constructor sets, so a GameHub
 * must exist before those calls.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class GameHub extends b.a.a.f {
    public com.badlogic.gdx.graphics.g2d.BitmapFont font;
    public com.badlogic.gdx.graphics.g2d.l mapBatch;
    public com.badlogic.gdx.graphics.g2d.l batch;
    public static StateListener stateListener;
    /**
     * Map nodes with an index below this are drawn unlocked, so the default of 1 opens only the
     * first level.
     */
    public static int currentLevel = 1;
    public static int levelCount = 110;
    /**
     * Sized once from levelCount when the class loads; changing levelCount later does not resize
     * it.
     */
    public static int[] levelScores = new int[levelCount];
    public static boolean waterBgEnabled;
    public static boolean desertBgEnabled;
    public static boolean iceBgEnabled;

    public GameHub(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    //initialize input
    private void enableInput(boolean enable) {
        Gdx.d.b(true);
    }

    public static void loadLevelData() {
        b.a.a.n preferences = Gdx.a.a("GameLevel");
        if (preferences.b("GameLevel")) {
            currentLevel = preferences.c("GameLevel");
        }
        for (int i = 0; i < levelCount; i++) {
            // Scores are stored as strings under "sa" plus the index; a missing key leaves the
            // current value in place.
            if (preferences.b("sa" + i)) {
                levelScores[i] = Integer.parseInt(preferences.b("sa" + i, null));
            }
        }
        waterBgEnabled = preferences.a("MainlevelPage.waterbgdraw");
        desertBgEnabled = preferences.a("MainlevelPage.desertbgdraw");
        iceBgEnabled = preferences.a("MainlevelPage.icebgdraw");
    }
    public static void showInterstitial(){
        stateListener.showInterstitial();
    }
    public static void startRewardedAd(){
        stateListener.startRewardedAd();
    }
    public static void checkRewardedAd(){
        stateListener.checkRewardedAd();
    }
    public static void saveLevelData() {
        b.a.a.n preferences = Gdx.a.a("GameLevel");
        preferences.a("GameLevel", currentLevel);

        for(int i = 0;i<levelCount;i++){
            preferences.a("sa"+i,String.valueOf(levelScores[i]));
        }
        preferences.a("MainlevelPage.waterbgdraw", waterBgEnabled);
        preferences.a("MainlevelPage.desertbgdraw", desertBgEnabled);
        preferences.a("MainlevelPage.icebgdraw", iceBgEnabled);
        preferences.flush();
    }
    public static void shareGame(){
        stateListener.shareGame();
    }
    @Override
    public void a() {
        super.a();
    }

    @Override
    public void b() {
        super.b();
    }
    @Override
    public void d() {
        // Loading comes first so that screens built afterwards see the saved level and flags.
        loadLevelData();
        mapBatch = new com.badlogic.gdx.graphics.g2d.l();
        font = new com.badlogic.gdx.graphics.g2d.BitmapFont();
        font.q().e().a(TextureFilter.Linear, TextureFilter.Linear);
        font.p().a(2.0f);
        font.a(Color.e);
        batch = new com.badlogic.gdx.graphics.g2d.l();
        TrackScreen.musicEnabled = true;
        TrackScreen.soundEnabled = true;
        enableInput(true);
        this.a(new SplashScreen(this));
    }

    @Override
    public void e() {
        super.e();
    }
}
