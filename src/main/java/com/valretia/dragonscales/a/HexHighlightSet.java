/*
 * Creates six hidden, untouchable copies of a highlight image in the given group and places them
 * over board cells on request. showAt hides the whole set first, so each call replaces the
 * previous selection. removeAll detaches the copies from their parent.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * This class represents a fixed set of six hexagon highlights shown over tiles
 */
public class HexHighlightSet {
    final int highlightCount = 6;

    Array highlights;

    public HexHighlightSet(Group actorGroup, Image template) {
        // template must be non-null; the check only runs with assertions enabled.
        assert(template != null);

        highlights = new Array(highlightCount);
        for (int i = 0; i < highlightCount; i++) {
            Image h = (Image) (IKIStageScreen.cloneActor(template));
            h.setName("HexagonHL" + i);
            h.setTouchable(Touchable.disabled);
            h.setVisible(false);
            highlights.add(h);
            actorGroup.addActor(h);
        }
    }

    /** Show the highlights on the board at selected tiles **/
    public final void showAt(Array tiles) {
        hideAll();
        // Only the first six tiles get a highlight. With eight tiles the last two are ignored, and
        // with an empty array everything stays hidden.
        for (int i = 0; i < highlightCount && i < tiles.size; i++) {
            Image h = (Image) highlights.get(i);
            BoardCell rect = (BoardCell) tiles.get(i);

            h.setPosition(rect.getX(), rect.getY());
            h.toFront();
            h.setVisible(true);
        }
    }

    /** hide all highlights **/
    public final void hideAll() {
        for (int i = 0; i < highlightCount; i++) {
            Image h = (Image) highlights.get(i);
            h.setVisible(false);
        }
    }

    public final void removeAll() {
        for (Object x : highlights) {
            Image h = (Image) x;
            h.remove();
        }
    }
}
