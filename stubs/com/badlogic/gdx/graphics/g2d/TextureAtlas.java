package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's TextureAtlas: reads a .pack file, in which each page is its image's name
 * after a blank line, with lines of "key: value" below it, and each region is a name with its
 * indented xy and size. Regions are found by name.
 */
public class TextureAtlas {
    private final Map<String, TextureRegion> regions = new HashMap<>();

    public TextureAtlas(String packPath) {
        String folder = packPath.substring(0, packPath.lastIndexOf('/') + 1);
        try (BufferedReader pack = new BufferedReader(new InputStreamReader(Gdx.e.b(packPath)))) {
            Texture page = null;
            String region = null;
            int x = 0, y = 0;
            for (String line; (line = pack.readLine()) != null; ) {
                if (line.isBlank()) {
                    page = null;
                    region = null;
                } else if (!line.contains(":")) {
                    if (page == null) {
                        page = new Texture(folder + line.trim());
                    } else {
                        region = line.trim();
                    }
                } else if (region != null) {
                    String[] field = line.split(":");
                    String[] values = field[1].split(",");
                    if (field[0].trim().equals("xy")) {
                        x = Integer.parseInt(values[0].trim());
                        y = Integer.parseInt(values[1].trim());
                    } else if (field[0].trim().equals("size")) {
                        // A region is stored when its size line is read, with the last xy seen, so
                        // xy must come first; a repeated name keeps the last region, whereas
                        // libGDX's findRegion gives the first.
                        regions.put(region, new TextureRegion(page, x, y,
                                Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim())));
                    }
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** findRegion */
    public TextureRegion b(String name) {
        return regions.get(name);
    }
}
