package com.badlogic.gdx.assets;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's AssetManager: loads are queued by path and type, update loads all of them
 * through the type's (String path) constructor, and get hands out what was loaded. A missing file
 * fails the update.
 */
public class AssetManager {
    private final Map<String, Class<?>> queued = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    /** load */
    public void b(String path, Class<?> type) {
        queued.put(path, type);
    }

    /** update: true once nothing is left to load */
    public boolean r() {
        // Every queued asset loads in this one call, whereas libGDX's update loads in steps.
        for (Map.Entry<String, Class<?>> asset : queued.entrySet()) {
            try {
                loaded.put(asset.getKey(), asset.getValue().getConstructor(String.class).newInstance(asset.getKey()));
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Couldn't load " + asset.getKey(), ex);
            }
        }
        queued.clear();
        return true;
    }

    /** get */
    public <T> T a(String path, Class<T> type) {
        // An unloaded path gives null here, whereas libGDX throws.
        return type.cast(loaded.get(path));
    }
}
