/*
 * Without a screen, pause, resume and render throw here, whereas libGDX's Game skips them.
 */
package b.a.a;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for libGDX's Game: create is d(); the backend's pause, resume and render calls reach
 * the screen that shows.
 */
public abstract class f {
    public o screen;

    public abstract void d();

    /** pause */
    public void a() {
        screen.a();
    }

    /** resume */
    public void b() {
        screen.b();
    }

    /** render, with the frame's delta */
    public void e() {
        screen.a(Gdx.b.a());
    }

    /** setScreen: hides the old screen, shows the new one and sizes it. */
    public void a(o next) {
        if (screen != null) {
            screen.m();
        }
        screen = next;
        screen.l();
        screen.a(Gdx.b.getWidth(), Gdx.b.getHeight());
    }
}
