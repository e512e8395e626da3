/*
 * Draws a board cell as a scale image chosen by its kind. setAtlas fills static lookups, shared by
 * every sprite, with one region per listed kind, and it must run before any draw. For a kind with
 * no region, draw logs it, fails an assertion and falls back to the red region.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.Map;

/** Simple hexagon sprite. */
public class ScaleSprite extends BoardCell {

    private static TextureAtlas atlas = null;
    private static TextureAtlas.AtlasRegion defaultRegion;
    private static Map<ScaleKind, TextureAtlas.AtlasRegion> regionsByKind;

    public ScaleSprite(float x, float y, int index) {
        super(x, y, 0, index);
    }

    public ScaleSprite() {
        super();
    }

    public static void setAtlas(TextureAtlas textureAtlas) {
        // A null atlas leaves the earlier lookups in place.
        if (textureAtlas == null) return;
        atlas = textureAtlas;
        defaultRegion = atlas.findRegion("redscalesplayable");

        // The map is rebuilt on each call, so the latest atlas applies to every sprite.
        regionsByKind = new HashMap<>();
        regionsByKind.put(ScaleKind.RED, atlas.findRegion("redscalesplayable"));
        regionsByKind.put(ScaleKind.BLUE, atlas.findRegion("bluescalesplayable"));
        regionsByKind.put(ScaleKind.GREEN, atlas.findRegion("greenscalesplayable"));
        regionsByKind.put(ScaleKind.MAGENTA, atlas.findRegion("violetscalesplayable"));
        regionsByKind.put(ScaleKind.ORANGE, atlas.findRegion("orangescalesplayable"));
        regionsByKind.put(ScaleKind.PINK, atlas.findRegion("pinkscalesplayable"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        final ScaleKind kind = getKind();
        TextureAtlas.AtlasRegion region;
        if ((region = regionsByKind.get(kind)) == null) {
            Gdx.app.log("HexagonPlayChain", "Unknown scale kind: " + kind);
            // With assertions on, this throws; otherwise drawing goes on with the default region.
            assert false;
            region = defaultRegion;
        }

        // Drawn at a fixed 74 by 66 size, with the actor's origin, scale and rotation applied.
        batch.draw(region,
                getX(), getY(), getOriginX(), getOriginY(), 74, 66, getScaleX(), getScaleY(), getRotation());
    }

}
