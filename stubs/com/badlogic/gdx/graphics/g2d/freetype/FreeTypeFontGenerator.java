package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for libGDX's FreeType font generator: it holds the font file open (a missing file fails
 * when the game opens it) and makes fonts that draw nothing.
 */
public class FreeTypeFontGenerator {
    private final InputStream fontFile;

    public FreeTypeFontGenerator(InputStream fontFile) {
        this.fontFile = fontFile;
    }

    /** generateFont */
    public BitmapFont a(FreeTypeFontParameter parameters) {
        // The parameters are ignored here, whereas libGDX's generator renders glyphs at the asked
        // size, colour and border.
        return new BitmapFont();
    }

    /** dispose */
    public void c() {
        try {
            fontFile.close();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static class FreeTypeFontParameter {
        /** size */
        public int a;
        /** borderWidth */
        public float g;
        /** borderColor */
        public Color h;
        /** color */
        public Color d_3;
        /** minFilter and magFilter */
        public Texture.TextureFilter y, z;
    }
}
