package b.a.a.t;

/** Stand-in for libGDX's Color under its short name. */
public class b_2 extends com.badlogic.gdx.graphics.Color {
}
