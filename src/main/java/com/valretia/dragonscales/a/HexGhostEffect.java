/*
 * Keeps a fixed pool of hidden, untouchable copies of a ghost image. It plays a brief expanding
 * fade over a board cell with whichever copy is idle. A copy counts as idle when it has no pending
 * actions, so the pool size caps how many flashes can run at once. hideAll and removeAll act on
 * every copy.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * Class to manage UI ghost hexes
 */
public final class HexGhostEffect {
    final Image[] ghosts;

    public HexGhostEffect(Image ghost, int maxGhosts, Group actorGroup) {
        this.ghosts = new Image[maxGhosts];
        for (int i = 0; i < maxGhosts; i++) {
            Image next = (Image) IKIStageScreen.cloneActor(ghost);
            next.setVisible(false);
            next.setName("hexagonGhostHL" + i);
            // Setting the origin to the centre makes the later scale-up grow evenly around the
            // cell instead of from the lower-left corner.
            next.setOrigin(next.getWidth() / 2, next.getHeight() / 2);
            next.setTouchable(Touchable.disabled);
            actorGroup.addActor(next);
            this.ghosts[i] = next;
        }
    }

    public final void flash(BoardCell cell) {
        Image m = null;
        for (Image g : this.ghosts) {
            if (g.getActions().size == 0) {
                m = g;
                break;
            }
        }

        // When every copy is busy the flash is dropped rather than cutting a running one short.
        if (m == null)
            return;

        m.toFront();
        // The hide, alpha reset, move and scale reset run before show, so a reused copy never
        // appears with the faded, enlarged look left by its last flash.
        m.addAction(Actions.sequence(Actions.hide(), Actions.alpha(1.0f),
                Actions.moveTo(cell.getX() - 35, cell.getY() - 35), Actions.scaleTo(1.0f, 1.0f), Actions.show(),
                Actions.parallel(Actions.fadeOut(0.25f), Actions.scaleTo(1.3f, 1.3f, 0.1f, Interpolation.circleOut)),
                Actions.hide()));
    }

    public final void hideAll() {
        for (Image g : this.ghosts)
            g.setVisible(false);
    }

    public final void removeAll() {
        for (Image g : this.ghosts)
            g.remove();
    }
}
