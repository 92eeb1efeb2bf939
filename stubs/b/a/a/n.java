package b.a.a;

import android.content.SharedPreferences;

/**
 * Stand-in for libGDX's Preferences: the app's SharedPreferences of one name. Values put here are
 * written on flush.
 */
public class n {
    private final SharedPreferences store;
    private final SharedPreferences.Editor edits;

    public n(SharedPreferences store) {
        this.store = store;
        edits = store.edit();
    }

    /** contains */
    public boolean b(String key) {
        return store.contains(key);
    }

    /** getInteger */
    public int c(String key) {
        return store.getInt(key, 0);
    }

    /** getString */
    public String b(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    /** getBoolean */
    public boolean a(String key) {
        return store.getBoolean(key, false);
    }

    /** putInteger */
    public void a(String key, int value) {
        edits.putInt(key, value);
    }

    /** putString */
    public void a(String key, String value) {
        edits.putString(key, value);
    }

    /** putBoolean */
    public void a(String key, boolean value) {
        edits.putBoolean(key, value);
    }

    public void flush() {
        edits.commit();
    }
}
