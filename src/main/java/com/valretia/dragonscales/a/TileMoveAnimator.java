package com.valretia.dragonscales.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.PlayChainView;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.boards.ScaleSpec;

/**
 * This class animates copies of tiles flying from their board cells to the hex slots, then fading out
 */
public class TileMoveAnimator {
    final Array tiles;
    /**
     * One hidden flying copy per ScaleKind. Two specs of the same kind in one move share it, and
     * clearActions leaves only the later animation running.
     */
    final ArrayMap tileByKind;
    final int rows;
    final int columns;
    final PlayChainView chainView;

    public TileMoveAnimator(Group actorGroup, Array clonedTiles, int rows, int columns, PlayChainView chainView) {
        assert(clonedTiles != null);
        assert(chainView != null);

        this.rows = rows;
        this.columns = columns;
        this.tiles = clonedTiles;
        this.chainView = chainView;

        this.tileByKind = new ArrayMap();
        ScaleKind[] kinds = ScaleKind.values();
        for (ScaleKind dt : kinds) {
            BoardCell t = new BoardCell();
            t.setKind(dt);
            t.setVisible(false);
            this.tileByKind.put(dt, t);
            actorGroup.addActor(t);
        }
    }

    public final void animateMoves(Array move) {
        int tileCount = 0;
        // Pulses the hex slots even when the move is empty.
        this.chainView.pulseHexes();
        for (Object elt : move) {
            ScaleSpec t = (ScaleSpec) elt;
            BoardCell tile = (BoardCell) this.tileByKind.get(t.kind);

            BoardCell tileFrom = null;
            int w = t.column;
            int h = t.row;

            // Specs that fail this bounds check are skipped and take no hex slot. Index example:
            // with 8 columns, column 2 and row 3 give 2 * 8 + 3 = 19.
            if (w >= 0 && h >= 0 && w < this.rows && h < this.columns) {
                assert(w *  this.columns + h >= 0);
                assert(w *  this.columns + h < this.tiles.size);
                tileFrom = (BoardCell) this.tiles.get(w * this.columns + h);
            }

            if (tileFrom != null) {
                tile.setPosition(tileFrom.getX(), tileFrom.getY());
                // The slot counter only advances for animated tiles, so slots fill in order with
                // no gaps.
                float xp = chainView.getHexX(tileCount) + 1;
                tileCount++;
                float yp = chainView.topEdge() + 1;
                tile.clearActions();
                tile.toFront();
                tile.setVisible(true);
                // Alpha is reset because the previous run faded the copy to 0. Flight time is 0.3s
                // plus 0.2s per earlier tile (0.3, 0.5, 0.7, ...), so the tiles arrive one after
                // another. The scale change to 0.55 has no duration and applies at once.
                tile.addAction(Actions.sequence(Actions.alpha(1), Actions.show(),
                        Actions.parallel(Actions.moveTo(xp, yp, 0.3f + (tileCount - 1) * 0.2f, Interpolation.exp5Out),
                                Actions.scaleTo(0.55f, 0.55f)), Actions.fadeOut(0.1f), Actions.hide()));

            }
        }
    }


}
