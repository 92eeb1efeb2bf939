package b.a.a;

/** Stand-in for libGDX's InputAdapter: every event is left unhandled. */
public class j {
    /** touch dragged */
    public boolean a(int x, int y, int pointer) {
        return false;
    }

    /** touch down */
    public boolean a(int x, int y, int pointer, int button) {
        return false;
    }

    /** touch up */
    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    /** key down */
    public boolean b(int keycode) {
        return false;
    }
}
