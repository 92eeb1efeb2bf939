package b.a.a.t;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's Texture under its short name. */
public class m extends Texture {
    public m(String path) {
        super(path);
    }

    /** Texture.TextureFilter under its short name. */
    public static class b_2 extends Texture.TextureFilter {
    }
}
