/*
 * On a break event, plays the hexagon-break sound and starts the particle effect at the broken
 * cell; the event data must be a BoardCell.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.data.RainbowSound;

final class ScaleBreakCallback implements EventListener {
    final BoardDirector owner;

    ScaleBreakCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        this.owner.soundPlayer.play(RainbowSound.HexagonBreak);
        this.owner.particleEffect.playAt((BoardCell) data);
    }
}
