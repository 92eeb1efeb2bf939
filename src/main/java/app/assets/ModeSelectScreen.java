/*
 * handleTouch turns a touch point into a choice of water, ice or desert mode or a return to the
 * main menu. drawPanel, called once per frame, slides two panels in, slides them out after a
 * choice, and then passes a new LevelMapScreen to the b.a.a.f returned by Gdx.a.l(). Panel
 * positions and mode flags are static, so they carry over between instances.
 */
package app.assets;

import com.badlogic.gdx.Gdx;

public class ModeSelectScreen {
    private GameHub game;
    public static int panelX = 810;
    public static int panelY = 800;
    private boolean selected;
    public static boolean waterMode, desertMode, iceMode;

    public ModeSelectScreen(GameHub g){
        this.game = g;
        TrackScreen.showHint = false;
    }

    /**
     * Boxes are tested in the order water, ice, desert, back, so at most one acts; a touch outside
     * all of them returns with nothing changed.
     */
    public void handleTouch(float x,float y){
        com.badlogic.gdx.math.Rectangle backBounds = new com.badlogic.gdx.math.Rectangle(0, 420, 60, 60);
        com.badlogic.gdx.math.Rectangle waterBounds = new com.badlogic.gdx.math.Rectangle(100, 175, 130, 130);
        com.badlogic.gdx.math.Rectangle iceBounds = new com.badlogic.gdx.math.Rectangle(340, 175, 130, 130);
        com.badlogic.gdx.math.Rectangle desertBounds = new com.badlogic.gdx.math.Rectangle(570, 175, 130, 130);
        if (waterBounds.contains(x,y)) {
            if (TrackScreen.soundEnabled) {
                Assets.clickSound.d();
                Assets.clickSound.e();
            }
            selected = true;
            waterMode = true;
            desertMode = false;
            iceMode = false;
        }else if (iceBounds.contains(x,y)) {
            if (TrackScreen.soundEnabled) {
                Assets.clickSound.d();
                Assets.clickSound.e();
            }
            selected = true;
            iceMode = true;
            desertMode = false;
            waterMode = false;
        }else if (desertBounds.contains(x,y)) {
            if (TrackScreen.soundEnabled) {
                Assets.clickSound.d();
                Assets.clickSound.e();
            }
            selected = true;
            desertMode = true;
            iceMode = false;
            waterMode = false;
        }else if (backBounds.contains(x, y)) {
            if (TrackScreen.soundEnabled) {
                Assets.clickSound.d();
                Assets.clickSound.e();
            }
            selected = true;
            TrackScreen.showMainMenu = true;
            this.game.a(new TrackScreen(this.game));
            // Back returns before the flags are copied below, so GameHub's background flags keep
            // their old values.
            return;
        }else{
            return;
        }
        // After a mode tap exactly one of the three flags is true; they are written into GameHub's
        // static fields through the instance reference.
        game.waterBgEnabled = waterMode;
        game.desertBgEnabled = desertMode;
        game.iceBgEnabled = iceMode;
    }

    public  void drawPanel(com.badlogic.gdx.graphics.g2d.l batch){
        batch.a(Assets.bg, 0.0f, 0.0f);
        // Panels move by TrackScreen.slideStep per frame: in until panelX reaches 0 and panelY
        // reaches 380, or out after a choice.
        if(selected == false) {
            if (panelX > 0) {
                panelX = panelX - TrackScreen.slideStep;
            }
            if (panelY > 380) {
                panelY = panelY - TrackScreen.slideStep;
            }
        }
        // Going out, panelX travels from 0 back to 810 and panelY from 380 to 800, so panelY
        // finishes first; the switch then resets both to their start values and clears selected
        // for the next visit.
        if(selected == true){
            if(panelX < 810) {
                panelX = panelX + TrackScreen.slideStep;
            }
            if (panelY <800) {
                panelY = panelY + TrackScreen.slideStep;
            }else{
                ((b.a.a.f) Gdx.a.l()).a(new LevelMapScreen(this.game));
                TrackScreen.showModeSelect=false;
                selected = false;
                panelX = 810;
                panelY = 800;
            }
        }
        batch.a(Assets.level2, 230, panelY);
        batch.a(Assets.level1, panelX, 0.0f);
        batch.a(Assets.backButton, 0.0f, 400.0f);
    }
}
