package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;
import com.valretia.osiki.callback.Callback;
import com.valretia.osiki.data.RainbowSound;

final class ScaleBreakCallback implements Callback {
    final LevelScreen owner;

    ScaleBreakCallback(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object data) {
        this.owner.sounds.play(RainbowSound.HexagonBreak);
        this.owner.scaleBreaker.breakScale((ScaleTile) data);
    }
}
