package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for libGDX's Texture: an image's size, read from its PNG header. Nothing is uploaded. */
public class Texture {
    private int width;
    private int height;

    public Texture(String path) {
        // A file that is not a PNG yields a meaningless size here, whereas libGDX also decodes
        // JPEG and BMP.
        try (DataInputStream png = new DataInputStream(Gdx.e.b(path))) {
            png.skipNBytes(16); // signature, then the IHDR chunk's length and type
            width = png.readInt();
            height = png.readInt();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** A blank texture, such as a font's glyph page. */
    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** setFilter */
    public void a(TextureFilter minFilter, TextureFilter magFilter) {
    }

    /** dispose */
    public void c() {
    }

    /** getWidth */
    public int x() {
        return width;
    }

    /** getHeight */
    public int v() {
        return height;
    }

    public static class TextureFilter {
        public static final TextureFilter Linear = new TextureFilter();
    }
}
