package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class GameHub extends b.a.a.f {
    public com.badlogic.gdx.graphics.g2d.BitmapFont batch;
    public com.badlogic.gdx.graphics.g2d.l uiCamera;
    public com.badlogic.gdx.graphics.g2d.l bgCamera;
    public static StateListener mainGame;
    /**
     * Number of unlocked levels. Map nodes with index below this value are playable.
     */
    public static int currentLevel = 1;
    public static int levelCount = 110;
    /**
     * Sized once from levelCount at class load. Changing levelCount later does not resize the
     * array.
     */
    public static int[] levelScores = new int[levelCount];
    public static boolean waterBgEnabled;
    public static boolean desertBgEnabled;
    public static boolean iceBgEnabled;

    public GameHub(StateListener mainGame) {
        this.mainGame = mainGame;
    }

    //initialize input
    private void enableInput(boolean enable) {
        Gdx.d.b(true);
    }

    /**
     * Missing keys leave the defaults in place. Scores are stored as strings under "sa" plus the
     * index, so a stored value that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static void loadLevelData() {
        b.a.a.n preferences = Gdx.a.a("GameLevel");
        if (preferences.b("GameLevel")) {
            currentLevel = preferences.c("GameLevel");
        }
        for (int i = 0; i < levelCount; i++) {
            if (preferences.b("sa" + i)) {
                levelScores[i] = Integer.parseInt(preferences.b("sa" + i, null));
            }
        }
        waterBgEnabled = preferences.a("MainlevelPage.waterbgdraw");
        desertBgEnabled = preferences.a("MainlevelPage.desertbgdraw");
        iceBgEnabled = preferences.a("MainlevelPage.icebgdraw");
    }
    public static void onPause(){
        mainGame.onFinish();
    }
    public static void onResume(){
        mainGame.onPause2();
    }
    public static void loadProgress(){
        mainGame.checkRewardedAd();
    }
    /**
     * Keys must match loadLevelData. Nothing is written to storage until flush.
     */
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
    public static void onDispose(){
        mainGame.onResume2();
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
        // Saved progress is loaded before any screen is created, so the splash and map see it.
        loadLevelData();
        uiCamera = new com.badlogic.gdx.graphics.g2d.l();
        batch = new com.badlogic.gdx.graphics.g2d.BitmapFont();
        batch.q().e().a(TextureFilter.Linear, TextureFilter.Linear);
        batch.p().a(2.0f);
        batch.a(Color.e);
        bgCamera = new com.badlogic.gdx.graphics.g2d.l();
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
