package b.a.a.t;

/** Stand-in for libGDX's OrthographicCamera: it takes the calls and projects nothing. */
public class j {
    /** combined projection and view */
    public final float[] f = new float[16];

    /** setToOrtho */
    public void a(boolean yDown, float viewportWidth, float viewportHeight) {
    }

    /** update */
    public void a() {
    }
}
