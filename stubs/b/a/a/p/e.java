package b.a.a.p;

/** Stand-in for libGDX's AssetManager under its short name. */
public class e extends com.badlogic.gdx.assets.AssetManager {
}
