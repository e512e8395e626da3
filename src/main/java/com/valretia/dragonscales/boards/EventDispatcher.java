/*
 * Keeps a list of BoardEventListener objects. addListener stores a listener and immediately hands
 * it this dispatcher through onPayload. signal calls onEvent on each listener and removes it,
 * while dispatch passes a state change to every listener and keeps them all.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

public class EventDispatcher {
    Array listeners = new Array();

    public final void addListener(BoardEventListener listener) {
        listeners.add(listener);
        listener.onPayload(this);
    }

    public final void signal() {
        // iterate over a copy, since each listener is removed on the way
        for (Object listener : new Array(listeners)) {
            ((BoardEventListener) listener).onEvent();
            listeners.removeValue((BoardEventListener) listener, true);
        }
    }

    public final void dispatch(Enum stateChange) {
        for (Object listener : listeners) {
            ((BoardEventListener) listener).onStateChange(stateChange);
        }
    }
}
