/*
 * Shows move-option highlights over board cells, each paired with a tinted ripple particle in a
 * separate group. Both pools are sized by count and built once, and showAt reuses them by index,
 * so highlight i and particle i go with tiles[i]. Highlights are hidden and re-placed on every
 * call. A particle that is already visible keeps running, and only particles beyond the number of
 * tiles are switched off. shiftAll animates both pools together, while hideAll hides only the
 * highlights.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * This class represents the highlights that show what hex potential moves are available to the player
 */
public class HexHighlights {
    final Array hexHighlights;
    final Array hexParticles;
    final int count;

    public HexHighlights(Group actorGroup, Image hex, int count, TextureAtlas particleAtlas, Group particleGroup) {
        assert hex != null;

        this.count = count;

        this.hexHighlights = new Array(count);
        for (int i = 0; i < count; i++) {
            Image newHex = (Image) (IKIStageScreen.cloneActor(hex));
            newHex.setName("HexagonHL" + i);
            newHex.setVisible(false);
            newHex.setTouchable(Touchable.disabled);
            this.hexHighlights.add(newHex);
            actorGroup.addActor(newHex);
        }

        this.hexParticles = new Array(count);
        for (int i = 0; i < count; i++) {
            HexParticleActor hp = new HexParticleActor("data/particles/hexUnder", particleAtlas);
            hp.setName(String.format("hexUnder%d", i));
            // Particles start hidden, and showAt sets their real position before first showing
            // them.
            hp.setPosition(960, 500);
            hp.setVisible(false);
            hp.setTouchable(Touchable.disabled);
            particleGroup.addActor(hp);
            this.hexParticles.add(hp);
        }

    }


    /** Show the highlights on the board at selected tiles **/
    public final void showAt(Array tiles) {
        hideAll();
        for (int i = 0; i < count && i < tiles.size; i++) {
            Image h = (Image) hexHighlights.get(i);
            HexParticleActor hp = (HexParticleActor) this.hexParticles.get(i);
            BoardCell rect = (BoardCell) tiles.get(i);

            // A visible particle is left as it is, so its ripple is not moved, restarted or
            // re-tinted when the same index is shown again. restart is what makes a hidden one
            // visible.
            if (!hp.isVisible()) {
                // Show a little ripple under the hex piece
                hp.setPosition(rect.getX() + 70, rect.getY() + 60);
                hp.toFront();
                hp.setTint(rect.getKind().getColor());
                hp.restart();
            }

            // x and y here are offsets
            h.setPosition(rect.getX() - 34, rect.getY() - 34);
            h.toFront();
            h.setVisible(true);
        }

        // Particles past the tile count are hidden. With count 6 and two tiles, particles 2 to 5
        // turn off while 0 and 1 keep going.
        for (int i = 0; i < count; i++) {
            if (i >= tiles.size) {
                HexParticleActor hp = (HexParticleActor) this.hexParticles.get(i);
                hp.setVisible(false);
            }
        }

        // Raising the selected tiles after the highlights are placed keeps each tile on top within
        // its own parent.
        for (int i = 0; i < count && i < tiles.size; i++) {
            BoardCell rect = (BoardCell) tiles.get(i);
            rect.toFront();
        }
    }

    /** hide all highlights **/
    public final void hideAll() {
        for (int i = 0; i < count; i++) {
            Image h = (Image) hexHighlights.get(i);
            h.setVisible(false);
        }
    }

    /** Move all highlights and particles vertically **/
    public final void shiftAll(float amountToMove) {
        // Every pooled actor moves, hidden or not, each over 0.3 seconds.
        for (int i = 0; i < count; i++) {
            HexParticleActor hp = (HexParticleActor) this.hexParticles.get(i);
            hp.addAction(Actions.sequence(Actions.moveBy(0, amountToMove, 0.3f)));

            Image h = (Image) hexHighlights.get(i);
            h.addAction(Actions.sequence(Actions.moveBy(0, amountToMove, 0.3f)));
        }
    }

    public final void removeAll() {
        for (Object x : hexHighlights) {
            Image h = (Image) x;
            h.remove();
        }

        for (Object x : this.hexParticles) {
            HexParticleActor hp = (HexParticleActor) x;
            hp.remove();
        }
    }
}
