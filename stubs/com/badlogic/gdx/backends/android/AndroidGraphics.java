package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import b.a.a.f;
import b.a.a.j;

/**
 * Stand-in for libGDX's Android graphics, input, net and GL: the game's View. It renders a frame
 * on the main looper about every 16 ms with the elapsed time as delta, hands its touches (pointer
 * 0, in its pixels) and keys to the input processor and keeps which keys are down; a caught back
 * key stops here. URLs open in an ACTION_VIEW intent. GL calls draw nothing.
 */
public class AndroidGraphics extends View implements Runnable {
    private final f game;
    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private final Set<Integer> keysDown = new HashSet<>();
    private j processor;
    private boolean catchBack;
    private long lastFrame;
    private float delta;

    AndroidGraphics(Context context, f game) {
        super(context);
        this.game = game;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    void resume() {
        lastFrame = SystemClock.uptimeMillis();
        mainLooper.postDelayed(this, 16);
    }

    void pause() {
        mainLooper.removeCallbacks(this);
    }

    /** One frame: the next is queued first, so that a pause during render cancels it. */
    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        // Frames run on the main looper about every 16 ms, whereas libGDX renders on its own GL
        // thread.
        mainLooper.postDelayed(this, 16);
        game.e();
    }

    /** graphics: getDeltaTime, in seconds */
    public float a() {
        return delta;
    }

    /** input: setInputProcessor */
    public void a(j processor) {
        this.processor = processor;
    }

    /** input: setCatchBackKey */
    public void b(boolean catchBack) {
        this.catchBack = catchBack;
    }

    /** input: isKeyPressed */
    public boolean a(int keycode) {
        return keysDown.contains(keycode);
    }

    /** net: openURI */
    public void a(String url) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** gl: glClearColor */
    public void a(float red, float green, float blue, float alpha) {
    }

    /** gl: glClear */
    public void s(int mask) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only the first pointer's down, move and up reach the processor, at once and with no null
        // check, whereas libGDX queues events of every pointer for the render thread and skips a
        // null processor.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                processor.a(x, y, 0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                processor.a(x, y, 0);
                break;
            case MotionEvent.ACTION_UP:
                processor.b(x, y, 0, 0);
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        keysDown.add(keycode);
        processor.b(keycode);
        return keycode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyDown(keycode, event);
    }

    @Override
    public boolean onKeyUp(int keycode, KeyEvent event) {
        keysDown.remove(keycode);
        return keycode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyUp(keycode, event);
    }
}
