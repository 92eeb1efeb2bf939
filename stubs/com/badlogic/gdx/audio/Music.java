/*
 * play and stop only flip flags here, whereas libGDX's Music plays audio.
 */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Stand-in for libGDX's Music: its file must be there; it keeps whether it plays and loops, silently. */
public class Music {
    public boolean playing;
    public boolean looping;

    public Music(String path) {
        try (InputStream file = Gdx.e.b(path)) {
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** setLooping */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** stop */
    public void a() {
        playing = false;
    }

    /** play */
    public void e() {
        playing = true;
    }
}
