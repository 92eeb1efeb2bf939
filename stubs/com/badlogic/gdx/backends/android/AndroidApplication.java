package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import b.a.a.f;
import b.a.a.n;

/**
 * Stand-in for libGDX's Android backend: an Activity that answers as Gdx's app (preferences are
 * the app's SharedPreferences, exit finishes the activity) and files (the app's assets), and whose
 * pause and resume, after the first resume, pause and resume the game and its frames.
 */
public class AndroidApplication extends Activity {
    private f listener;
    private AndroidGraphics view;
    private boolean resumedBefore;

    /** Makes Gdx answer, creates the game and returns its View, which renders it every frame. */
    public View initializeForView(f listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new AndroidGraphics(this, listener);
        Gdx.a = Gdx.e = this;
        Gdx.b = Gdx.d = Gdx.f = Gdx.g = view;
        // Create runs here, before the view is returned, whereas libGDX's backend calls it once
        // its GL surface exists.
        listener.d();
        view.resume();
        return view;
    }

    /** getPreferences */
    public n a(String name) {
        return new n(getSharedPreferences(name, MODE_PRIVATE));
    }

    /** getApplicationListener */
    public f l() {
        return listener;
    }

    /** exit */
    public void j() {
        // This finishes at once, whereas libGDX's exit posts the finish to the main thread.
        finish();
    }

    /** internal file, read from the app's assets */
    public InputStream b(String path) {
        try {
            return getAssets().open(path);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.pause();
        listener.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumedBefore) {
            listener.b();
            view.resume();
        }
        resumedBefore = true;
    }
}
