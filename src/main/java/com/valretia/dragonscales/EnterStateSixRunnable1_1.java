/*
 * Deferred step that sets the Director_1_1 owning a given ThirdGuidedTapCallback1_1 to state _6,
 * reaching it through that callback's owner field.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class EnterStateSixRunnable1_1 implements Runnable {
    final ThirdGuidedTapCallback1_1 callback;

    EnterStateSixRunnable1_1(ThirdGuidedTapCallback1_1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.setState(State._6);
    }
}
