package b.a.a;

/** Stand-in for libGDX's Gdx under its short name: the same handles as com.badlogic.gdx.Gdx. */
public class g extends com.badlogic.gdx.Gdx {
}
