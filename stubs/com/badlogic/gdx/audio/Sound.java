/*
 * play and stop here do nothing, whereas libGDX's Sound plays audio.
 */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Stand-in for libGDX's Sound: its file must be there; stop and play make no sound. */
public class Sound {
    public Sound(String path) {
        try (InputStream file = Gdx.e.b(path)) {
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** stop */
    public void d() {
    }

    /** play */
    public void e() {
    }
}
