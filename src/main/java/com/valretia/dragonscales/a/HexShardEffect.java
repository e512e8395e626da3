/*
 * Plays a two-part burst over a board cell: an explosion animation and a shard animation tinted by
 * the cell's kind. One explosion clone and one shard clone are created per non-null tile at
 * construction. playAt looks them up by cell, so it only works for cells that were in the
 * constructor's array. Clones stay visible after finishing, and each play resets them in place.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.actors.RainbowAnimation;

public class HexShardEffect {
    final ArrayMap shardClones;
    final ArrayMap expClones;
    final ArrayMap tileColors;
    final int width;
    final int height;

    public HexShardEffect(Group actorGroup, Array tiles, int width, int height, RainbowAnimation shard, RainbowAnimation ex) {
        assert(tiles != null);

        this.width = width;
        this.height = height;

        shardClones = new ArrayMap(tiles.size);
        expClones = new ArrayMap(tiles.size);

        for (int i = 0; i < tiles.size; i++) {
            BoardCell c = (BoardCell) tiles.get(i);
            if (c != null) {
                // Clone names use i + 1, so the first tile gives hexshardclone1.
                RainbowAnimation clone = RainbowAnimation.copyAnimation(shard, String.format("hexshardclone%d", i + 1), 0.02f);
                shardClones.put(c, clone);
                clone.setVisible(false);
                clone.setHideWhenFinished(false);
                actorGroup.addActor(clone);

                clone = RainbowAnimation.copyAnimation(ex, String.format("hexexpclone%d", i + 1), 0.02f);
                expClones.put(c, clone);
                clone.setVisible(false);
                clone.setHideWhenFinished(false);
                actorGroup.addActor(clone);
            }
        }

        tileColors = new ArrayMap();
        tileColors.put(ScaleKind.BLUE, makeColor(181, 240, 255));
        tileColors.put(ScaleKind.GREEN, makeColor(166, 232, 100));
        tileColors.put(ScaleKind.MAGENTA, makeColor(165, 51, 220));
        tileColors.put(ScaleKind.ORANGE, makeColor(237, 114, 0));
        tileColors.put(ScaleKind.PINK, makeColor(241, 36, 195));
        tileColors.put(ScaleKind.RED, makeColor(248, 94, 87));
        tileColors.put(ScaleKind.NONE, Color.WHITE);
    }

    private static Color makeColor(int r, int g, int b) {
        // Converts 0-255 channels to the 0-1 range Color expects; 255 becomes 1.0 and 51 becomes
        // 0.2.
        return new Color(r / 255f, g / 255f, b / 255f, 1.0f);
    }

    public final void playAt(BoardCell tile) {
        RainbowAnimation c = (RainbowAnimation) expClones.get(tile);
        c.setPosition(tile.getX() - 76, tile.getY() - 60);
        c.reset();
        c.toFront();
        c.setVisible(true);

        c = (RainbowAnimation) shardClones.get(tile);
        c.setPosition(tile.getX() - 138, tile.getY() - 182);
        // The tint comes from the tile's kind, so a RED tile gets the colour built from 248, 94,
        // 87.
        c.setColor((Color)tileColors.get(tile.getKind()));
        c.reset();
        c.toFront();

        // Clearing first stops an earlier sequence from re-hiding the clone. Unlike the explosion,
        // the shard only becomes visible when this sequence runs on the next act, already scaled
        // to 1.2.
        c.clearActions();
        c.addAction(Actions.sequence(Actions.hide(),Actions.scaleTo(1.2f, 1.2f), Actions.show()));
    }
}
